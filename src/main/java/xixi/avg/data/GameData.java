/*
 * A player save record holding grade, moods, weapons, pets, stage progress and shop flags.
 * toString writes the fields as integers separated by '|', with booleans as 1 or 0. The varargs
 * constructor reads them back from an int array in the same order: 28 scalar values, then the 15
 * hasBuy flags.
 */
package xixi.avg.data;

public class GameData {
	/**
	 * 28 scalar fields plus 15 hasBuy flags make 43.
	 */
	private static final int SAVE_LENGTH = 43;
	public static final byte PETMAX = 3;
	public static final int userPropMax = 9;

	/*****
	 * 人物级别
	 */
	public int heroGrade;
	/** 人物斗志(血量) */
	public int moods = 500;
	public int atkProp;
	public int resProp;
	/** 人物所拥有的武器 */
	public boolean weap1 = false;
	public boolean weap2 = false;
	public boolean weap3 = false;
	public boolean weap4 = false;
	public boolean weap5 = false;
	/** 人物当前所使用的武器 */
	public int userWeap = 0;
	/** 当前所在的关卡，默认为1 */
	public int pass = 1;
	/** 已拥有宠物的总数 */
	public int petNum = 0;
	/** 是否拥有宠物 */
	public boolean pet1 = false;
	public boolean pet2 = false;
	public boolean pet3 = false;
	public boolean pet4 = false;
	/** 通过宠物获得的斗志之和 */
	public int petNum1 = 0;
	public int petNum2 = 0;
	public int petNum3 = 0;
	public int petNum4 = 0;
	/** 通过汇率获得的斗志<显示出来的是目前所有的> */
	public int attriNum = 0;
	/** 是否 加入斗志给人物升级 */
	public boolean isUserUpGrade;

	// 游戏自带
	public boolean helpPass = false;// 第一关是否通过
	public int onPass = 0;// 目前过关情况

	/**
	 * The length 15 is part of the save layout; changing it changes SAVE_LENGTH.
	 */
	public boolean[] hasBuy = new boolean[15];
	// 街机
	public boolean isUnLockGame;
	//商店道具
	public boolean isBuyMolonggu;
	public boolean isBuyShengmiyaoji;
	public boolean isBuyMoliyaoji;//只出售3个道具 

	public GameData() {
	}

	public GameData(int... data) {
		// A wrong length is only printed and logged, and reading carries on. A shorter array then
		// fails at the first missing index, and null fails at data[0].
		if (data == null || data.length != SAVE_LENGTH) {
			System.out.println("数据错误");
			try {
				throw new Exception();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		heroGrade = data[0];
		moods = data[1];
		atkProp = data[2];
		resProp = data[3];
		// Only exactly 1 reads as true; any other value, such as 2 or -1, reads as false.
		weap1 = isTrue(data[4]);
		weap2 = isTrue(data[5]);

		weap3 = isTrue(data[6]);
		weap4 = isTrue(data[7]);
		weap5 = isTrue(data[8]);

		userWeap = data[9];
		pass = data[10];
		petNum = data[11];

		pet1 = isTrue(data[12]);
		pet2 = isTrue(data[13]);
		pet3 = isTrue(data[14]);
		pet4 = isTrue(data[15]);

		petNum1 = data[16];
		petNum2 = data[17];
		petNum3 = data[18];
		petNum4 = data[19];

		attriNum = data[20];
		isUserUpGrade = isTrue(data[21]);

		helpPass = isTrue(data[22]);
		onPass = data[23];
		
		isUnLockGame=isTrue(data[24]);
		
		isBuyMolonggu=isTrue(data[25]);
		isBuyShengmiyaoji=isTrue(data[26]);
		isBuyMoliyaoji=isTrue(data[27]);
		
		// hasBuy[i] comes from data[28 + i], covering indexes 28 to 42.
		for (int i = 0; i < hasBuy.length; i++) {
			hasBuy[i] = isTrue(data[i+28]);
		}
	}

	private int getI(boolean b) {
		return b ? 1 : 0;
	}

	private boolean isTrue(int data) {
		return data == 1 ? true : false;
	}

	public void getMoods() {
		// 按关卡给的奖励
		int x = 0;
		switch (pass) {
		case 1:
			x = 16;
			break;
		case 2:
			x = 26;
			break;
		case 3:
			x = 100;
			break;
		case 4:
			x = 120;
			break;
		}
		// x is the base for the stage, scaled by HeroData.moodsObtain and truncated to int; stages
		// outside 1 to 4 add nothing.
		moods = (int) (moods + x * HeroData.moodsObtain);
	}
	
	/**是否装备了武器*/
	public boolean isWeap(){
		// True only when userWeap equals 5.
		return userWeap==5?true:false;
	}

	@Override
	public String toString() {
		// 存档内容，以|分隔
		String s = "";
		s += heroGrade + "|";
		s += moods + "|";
		s += atkProp + "|";
		s += resProp + "|";
		s += getI(weap1) + "|";
		s += getI(weap2) + "|";
		s += getI(weap3) + "|";
		s += getI(weap4) + "|";
		s += getI(weap5) + "|";
		s += userWeap + "|";
		s += pass + "|";
		s += petNum + "|";
		s += getI(pet1) + "|";
		s += getI(pet2) + "|";
		s += getI(pet3) + "|";
		s += getI(pet4) + "|";
		s += petNum1 + "|";
		s += petNum2 + "|";
		s += petNum3 + "|";
		s += petNum4 + "|";
		s += attriNum + "|";
		s += getI(isUserUpGrade) + "|";
		s += getI(helpPass) + "|";
		s += onPass + "|";
		s += getI(isUnLockGame) + "|";
		s += getI(isBuyMolonggu) + "|";
		s += getI(isBuyShengmiyaoji) + "|";
		// No bar follows here, because the hasBuy loop puts one before each of its values.
		s += getI(isBuyMoliyaoji);
		for (int i = 0; i < hasBuy.length; i++) {
			s += "|" + getI(hasBuy[i]);
		}
		return s;
	}
}
