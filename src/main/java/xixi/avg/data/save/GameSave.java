/*
 * Stores game progress and one extra integer ("Num") in a single private SharedPreferences file
 * named "zdfm". writeData saves GameData as its toString text, and readData splits that text on
 * '|', parses the pieces to ints with Utils.getIntS and builds a new GameData from them. getSuo
 * and setSuo read and write the integer on its own. The save methods use
 * AAndroidLibgdxActivity.context and the Num methods use MyGameCanvas.context.
 */
package xixi.avg.data.save;

import android.content.Context;
import android.content.SharedPreferences;

import xixi.avg.data.GameData;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;
import yc.hdsszj.app.yd.MyGameCanvas;

public class GameSave {
	private static final String gamename = "zdfm", gamedata = "gamedata";

	private static SharedPreferences getSharedRead(Context context) {
		return context.getSharedPreferences(gamename,
				Context.MODE_PRIVATE);
	}

	private static SharedPreferences getSharedWrite(Context context) {
		return context.getSharedPreferences(gamename,
				Context.MODE_PRIVATE);
	}

	public static int getSuo() {
		SharedPreferences sp = MyGameCanvas.context.getSharedPreferences(
				"zdfm", Context.MODE_PRIVATE);

		return sp.getInt("Num", 0);
	}

	/**
	 * 读数据
	 */
	public static GameData readData() {

		String gameData = getSharedRead(AAndroidLibgdxActivity.context)
				.getString(gamedata, "");
		System.out.println("当前读取的数据为" + gameData);
		GameData data = null;
		// The stored default is the empty string, so when nothing has been saved yet the method
		// returns null and callers must handle that.
		if (gameData != null && gameData.trim() != "" && gameData.length() != 0) {
			// The pipe is escaped because split takes a regular expression, where a bare | would
			// split between every character.
			String[] split = gameData.split("\\|");
			int[] ints = Utils.getIntS(split);
			data = new GameData(ints);

		}
		return data;

	}

	public static void setSuo(int id) {
		SharedPreferences sp = MyGameCanvas.context.getSharedPreferences(
				"zdfm", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		editor.putInt("Num", id);

		editor.commit();
	}

	/**
	 * 写数据
	 */
	public static void writeData(GameData data) {
		String d = data.toString();

		// commit writes synchronously and reports success as a boolean, which here is only
		// printed.
		boolean resault = getSharedWrite(AAndroidLibgdxActivity.context).edit()
				.putString(gamedata, d).commit();
		System.out.println(resault + "当前保存writeData的数据位" + d);
	}

}
