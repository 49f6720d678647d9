/*
 * Static helpers for an Android game: a clipped bitmap draw, frame pacing, sprite disposal,
 * splitting scores into digit arrays, random numbers, delimited-string parsing, asset bitmap
 * loading, rectangle overlap tests and several in-place sorts of the shared `data` array. Bitmap
 * loading calls `openResource` with `MyGameCanvas.context`, and `getTosdcardImageFile` reads the
 * folder prefix that `setFile` stores in `FilePlace`, so `setFile` must run first for a non-empty
 * prefix. The `bold`, `insert` and `select` routines all rewrite the same static `data` array
 * through `replace`.
 */
package xixi.utlis;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import xixi.avg.SimpleSprite;
import xixi.avg.sprite.TextTureSp;

import yc.hdsszj.app.yd.MyGameCanvas;

public final class Utils
{

	/**
	 * Compared against the lower-cased path in `openResource`, so "Assets/..." passes the check
	 * too.
	 */
	private static final String assetsFlag = "assets";
	
	public static final byte LEFT = 0X02;
	public static final byte RIGHT = 0X03;
	
	/**
	 * One shared generator behind both `getRandom` overloads and `getIndex`.
	 */
	private static Random random = new Random();
	/**
	 * 系统分割符
	 */
	public static final String FS = System.getProperty("file.separator",
			"\\");

	/**
	 * Fifteen values sorted in place by `bold`, `insert` and `select`; each call changes this
	 * shared array for the next.
	 */
	static int[] data = new int[]{2, 6, 7, 8, 9, 10, 22, 33, 100, 13, 1, 5, 3, 156, 4};
	
	
	/**
	 * `cx` and `cy` are cell indices in units of `w` and `h`: with w=32 and cx=2 the bitmap is
	 * drawn at x-64, so source columns 64..96 land in the clip x..x+32.
	 */
	public static void Brush(Canvas canvas, Paint paint, float x, float y, float w, float h,
			float cx, float cy, Bitmap bitmapSource, float scale)
	{
		// Save and restore keep the clip from limiting later draws on the same canvas.
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(bitmapSource, x - cx * w, y - cy * h, paint);
		canvas.restore();
	}
	
	/**
	 * `time` is a start timestamp and `d` the target span; if the start was 10 ms ago and d=33 it
	 * sleeps 23 ms, and once 33 ms or more have passed it returns without sleeping.
	 */
	public static void ThreadSleep(long time, long d) throws Exception
	{
		d -= System.currentTimeMillis() - time;
		if(d > 0)
			Thread.sleep(d);
	}
	
	public static TextTureSp[] addTextTureSp(TextTureSp... sp)
	{
		return sp;
	}
	
	public static void bitmapRecycle(TextTureSp sp)
	{
		if(sp != null)
			sp.dispose();
	}
	/**
	 * A null array is ignored; each element is disposed in order.
	 */
	public static void bitmapRecycle(SimpleSprite...spr)
	{
		if(spr != null)
			for(SimpleSprite s : spr)
			   s.dispose();
	}
	/**
	 * Unlike the varargs overload, null slots are skipped here.
	 */
	@SuppressWarnings("unused")
	public static void bitmapRecycle(TextTureSp[] sp)
	{
		if(sp != null)
			for(int i = 0; i < sp.length; i++)
				if(sp[i] != null)
					sp[i].dispose();
	}
	
	/**
	 * The first pair of loops brings the smallest remaining value to slot i, leaving `data`
	 * ascending.
	 */
	public static void bold()
	{
		for(int i = 0; i < data.length; i ++ )
			for(int j = i; j < data.length; j ++ )
				if(data[j] < data[i])
					replace(data, i, j); 
		// Bubble passes compare neighbours and also leave `data` ascending.
		for(int i = 1; i < data.length; i ++ )
			for(int j = 0; j < data.length - i; j ++ )
				if(data[j] > data[j + 1])
					replace(data, j, j + 1);
		
		
	}
	
	
	/**
	 * Returns null so a caller can assign the result back to its own reference.
	 */
	public static TextTureSp disPoseTextTureSp(TextTureSp... sp)
	{
		for(TextTureSp m : sp)
			m.dispose();
		return null;
	}
	/**
	 * Any nonzero value maps to true, so {0, 3, -1} gives {false, true, true}.
	 */
	public static final boolean[] getBooleans(int[] i)
	{
		boolean[] booleans = new boolean[i.length];
		for(int a = 0; a < i.length; a ++ )
		{
			booleans[a] = i[a] != 0; // i[a] 是数组中的每一位,不为0时为true;
		}
		return booleans;
	}
	
	
	/**
	 * 获取输入流的字符串数据
	 * 
	 * @param is
	 *            输入流
	 * @return 如果输入流为null,将返回null
	 */
	public static String getDataString(InputStream is)
	{
		String str = null;
		if (is != null)
		{
			byte data[] = new byte[1024];
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			try
			{
				int length = 0;
				// Input is read in 1024-byte chunks and decoded once at the end, so a character
				// split across chunks stays whole. An IOException keeps whatever was read so far.
				while ((length = is.read(data)) != -1)
				{
					sb.write(data, 0, length);
				}
				
				is.close();
				is = null;
			}
			catch (final IOException e)
			{

			}
			// `toString()` decodes the collected bytes with the platform default charset.
			str = sb.toString();
		}
		return str;
	}
	
	
	
	/**
	 * Draws 0..105 and maps bands: 0-9 to 1..6, 10-69 to 10..13, 70-95 to 8..9, 96-99 to exactly
	 * 7, and 100-105 to 1..13.
	 */
	public static int getIndex() 
	{
		int index = getRandom(0, 105);
		
		return index >= 0 && index < 10 ? getRandom(1, 6) : index >= 96 && index < 100 ? 7
				: index >= 70 && index < 96 ? getRandom(8, 9) : index >= 10 && index < 70 ? getRandom(10, 13) : getRandom(1, 13);
		
		
	}
	
	/**
	 * Only the character '0' gives 0; any other character gives 1, so "1a0" becomes {1, 1, 0}.
	 */
	public static final int[] getIntS(final String str) {
		int[] i = new int[str.length()];
		for(int a = 0; a < i.length; a ++ )
		{
			i[a] = str.charAt(a) == '0' ? 0 : 1;
		}
		return i;
	}
	
	/**
	 * `Integer.parseInt` throws NumberFormatException for any entry that is not a decimal integer.
	 */
	public static final int[] getIntS(final String[] str)
	{
		int[] i = new int[str.length];
		for(int a = 0; a < i.length; a ++ )
		{
			i[a] = Integer.parseInt(str[a]);
		}
		return i;
	}
	
	/**
	 * Six slots with digits reversed and zeros in front: 123 gives {0,0,0,3,2,1}, leading digit
	 * last. Above 999999 all six slots are 9; negative scores take the first branch unchanged.
	 */
	public static int[] getPoint(int score)
	{
		int[] p;
		if(score < 10)
			p = new int[]{0, 0,0,0,0, score};
		else if(score >= 10 && score < 100)
		{
			int v = score / 10;
			int m = score % 10 ;
			p = new int[]{ 0,0,0,0,m,v};
		}
		else if(score >= 100 && score < 1000)
		{
			int v = score / 100;
			int m = score % 100 / 10;
			int m2 = score % 10;
			p = new int[]{0,0, 0,m2,m,v,};
		}
		else if(score >= 1000 && score < 10000)
		{
			int v = score / 1000;
			int m = score % 1000 / 100;
			int m2 = score % 100 / 10;
			int m3 = score % 10;
			p = new int[]{0,0,m3,m2,m,v};
		}
		else if(score >= 10000 && score <= 99999)
		{
			int v = score / 10000;
			int m = score % 10000 / 1000;
			int m2 = score % 1000 / 100;
			int m3 = score % 100 / 10;
			int m4 = score % 10;
			p = new int[]{0,m4,m3,m2,m,v}; 
		}
		else if(score >= 100000 && score <= 999999)
		{
			int v = score / 100000;
			int m = score % 100000 / 10000;
			int m2 = score % 10000 / 1000;
			int m3 = score % 1000 / 100;
			int m4 = score % 100 / 10;
			int m5 = score % 10;
			p = new int[]{m5,m4,m3,m2,m,v,};
		}
		else
			p = new int[]{9,9,9,9,9,9};
		return p;
	}
	
	/**
	 * Three slots, leading digit first, zero-padded: 7 gives {0,0,7} and 45 gives {0,4,5}; 1000 or
	 * more gives {9,9,9}.
	 */
	public static int[] getPoint3(int score)
	{
		int[] p;
		if(score < 10)
			p = new int[]{0, 0 ,score};
		else if(score >= 10 && score < 100)
		{
			int v = score / 10;
			int m = score % 10 ;
			p = new int[]{0,v,m};
		}
		else if(score >= 100 && score < 1000)
		{
			int v = score / 100;
			int m = score % 100 / 10;
			int m2 = score % 10;
			p = new int[]{v,m, m2};
		}
		else 
			p = new int[]{9,9,9};
		return p;
	}
	
	
	/**
	 * Six slots, leading digit first, zero-padded on the left: 123 gives {0,0,0,1,2,3}; above
	 * 999999 all 9s.
	 */
	public static int[] getPoint_(int score)
	{
		int[] p;
		if(score < 10)
			p = new int[]{0, 0,0,0,0,score};
		else if(score >= 10 && score < 100)
		{
			int v = score / 10;
			int m = score % 10 ;
			p = new int[]{0,0,0,0,v,m};
		}
		else if(score >= 100 && score < 1000)
		{
			int v = score / 100;
			int m = score % 100 / 10;
			int m2 = score % 10;
			p = new int[]{0,0, 0,v,m,m2};
		}
		else if(score >= 1000 && score < 10000)
		{
			int v = score / 1000;
			int m = score % 1000 / 100;
			int m2 = score % 100 / 10;
			int m3 = score % 10;
			p = new int[]{0,0,v,m,m2,m3};
		}
		else if(score >= 10000 && score <= 99999)
		{
			int v = score / 10000;
			int m = score % 10000 / 1000;
			int m2 = score % 1000 / 100;
			int m3 = score % 100 / 10;
			int m4 = score % 10;
			p = new int[]{0,v,m,m2,m3,m4}; 
		}
		else if(score >= 100000 && score <= 999999)
		{
			int v = score / 100000;
			int m = score % 100000 / 10000;
			int m2 = score % 10000 / 1000;
			int m3 = score % 1000 / 100;
			int m4 = score % 100 / 10;
			int m5 = score % 10;
			p = new int[]{v,m,m2,m3,m4,m5,};
		}
		else
			p = new int[]{9,9,9,9,9,9};
		return p;
	}
	
	/**
	 * Array length equals the digit count, ones digit first: 123 gives {3,2,1}; above 999999 gives
	 * six 9s.
	 */
	public static int[] getPoints(int score)
	{
		int[] p;
		if(score < 10)
			p = new int[]{score};
		else if(score >= 10 && score < 100)
		{
			int v = score / 10;
			int m = score % 10;
			p = new int[]{m,v};
		}
		else if(score >= 100 && score < 1000)
		{
			int v = score / 100;
			int m = score % 100 / 10;
			int m2 = score % 10;
			p = new int[]{m2,m,v};
		}
		else if(score >= 1000 && score < 10000)
		{
			int v = score / 1000;
			int m = score % 1000 / 100;
			int m2 = score % 100 / 10;
			int m3 = score % 10;
			p = new int[]{m3,m2,m,v};
		}
		else if(score >= 10000 && score <= 99999)
		{
			int v = score / 10000;
			int m = score % 10000 / 1000;
			int m2 = score % 1000 / 100;
			int m3 = score % 100 / 10;
			int m4 = score % 10;
			p = new int[]{m4,m3,m2,m,v}; 
		}
		else if(score >= 100000 && score <= 999999)
		{
			int v = score / 100000;
			int m = score % 100000 / 10000;
			int m2 = score % 10000 / 1000;
			int m3 = score % 1000 / 100;
			int m4 = score % 100 / 10;
			int m5 = score % 10;
			p = new int[]{m5,m4,m3,m2,m,v,};
		}
		else
			p = new int[]{9,9,9,9,9,9};
		
		return p;
	}
	
	/**
	 * Array length equals the digit count, leading digit first: 123 gives {1,2,3}; above 999999
	 * gives six 9s.
	 */
	public static int[] getPoints_(int score)
	{
		int[] p;
		if(score < 10)
			p = new int[]{score};
		else if(score >= 10 && score < 100)
		{
			int v = score / 10;
			int m = score % 10;
			p = new int[]{v,m};
		}
		else if(score >= 100 && score < 1000)
		{
			int v = score / 100;
			int m = score % 100 / 10;
			int m2 = score % 10;
			p = new int[]{v,m,m2};
		}
		else if(score >= 1000 && score < 10000)
		{
			int v = score / 1000;
			int m = score % 1000 / 100;
			int m2 = score % 100 / 10;
			int m3 = score % 10;
			p = new int[]{v,m,m2,m3};
		}
		else if(score >= 10000 && score <= 99999)
		{
			int v = score / 10000;
			int m = score % 10000 / 1000;
			int m2 = score % 1000 / 100;
			int m3 = score % 100 / 10;
			int m4 = score % 10;
			p = new int[]{v,m,m2,m3,m4}; 
		}
		else if(score >= 100000 && score <= 999999)
		{
			int v = score / 100000;
			int m = score % 100000 / 10000;
			int m2 = score % 10000 / 1000;
			int m3 = score % 1000 / 100;
			int m4 = score % 100 / 10;
			int m5 = score % 10;
			p = new int[]{v,m,m2,m3,m4,m5,};
		}
		else
			p = new int[]{9,9,9,9,9,9};
		
		return p;
	}
	
	/** 获取随机数 */
	public static int getRandom(final int min, final int max)
	{
		// `nextInt() % n` lies in -(n-1)..n-1, `abs` folds it to 0..n-1, then `min` is added, so
		// (1, 6) yields 1..6 inclusive.
		return Math.abs(random.nextInt() % (max - min + 1)) + min;
	}
	
	/** 按照几率来得到随机数 */
	public static boolean getRandom(int rang)
	{
		// 0..100 gives 101 outcomes, so `rang` 30 is true for 31 of them; 100 or more is always
		// true, below 0 never.
		return getRandom(0, 100) <= rang;
	}
	
	/**
	 * "a|b}c" gives [["a","b"], ["c"]]; `String.split` drops trailing empty pieces, and both the
	 * input and each piece go to standard output.
	 */
	public static ArrayList<String[]> getString(String s)
	{
		System.out.println(s);
		ArrayList<String[]> all = new ArrayList<String[]>();
		
		String[]sType = s.split("\\}");
		for(int i = 0; i < sType.length; i ++ )
		{
			all.add(sType[i].split("\\|"));
			System.out.println(sType[i] + "i===" + i);
		}
		return all;
	}

	/**
	 * @param fileName
	 *            assets 下的文件名, 无扩展名时补 .png
	 */
	public static Bitmap getTosdcardImage(String fileName)
	{
		final String bin = "assets/";
		 // A name counts as having an extension when its fourth-last character is '.': "bg.jpg"
		 // becomes "assets/bg.jpg", "bg" becomes "assets/bg.png".
		 if(fileName.length() > 4 && fileName.charAt(fileName.length() - 1 - 3)
		 == '.')
		 {
			 fileName = bin + fileName;
		 }
		 else
		 {
			 fileName = bin + fileName + ".png";
		 }
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		
		
		// The first decode reads only the image size and returns no bitmap, consuming its stream.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inInputShareable = true;
		options.inPurgeable = true;
		BitmapFactory.decodeStream(Utils.openResource(fileName, MyGameCanvas.context), null,
				options);
		options.inJustDecodeBounds = false;
		// A fresh stream is opened because the first one was already read by the bounds pass.
		return BitmapFactory.decodeStream(Utils.openResource(fileName, MyGameCanvas.context), null,
				options);
	}
	
	public static Bitmap getTosdcardImageFile(String fileName)
	{
		final String bin = "assets/";
		 if(fileName.length() > 4 && fileName.charAt(fileName.length() - 1 - 3)
		 == '.')
		 {
			 // `FilePlace` is joined with no separator, so setFile("ui/") and "btn" give
			 // "assets/ui/btn.png".
			 fileName = bin + FilePlace + fileName;
		 }
		 else
		 {
			 fileName = bin + FilePlace + fileName + ".png";
		 }
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		
		
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inInputShareable = true;
		options.inPurgeable = true;
		BitmapFactory.decodeStream(Utils.openResource(fileName, MyGameCanvas.context), null,
				options);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeStream(Utils.openResource(fileName, MyGameCanvas.context), null,
				options);
	}
	
	
	
	
	
	
	/**
	 * The first loop inserts each `data[i]` into the sorted prefix, leaving the array ascending.
	 */
	public static void insert()
	{
		for(int i = 0; i < data.length; i ++ )
		{
			for(int j = 0; j <= i; j ++ )
			{
				if(data[j] > data[i])
					replace(data, j, i);
			}
		}
		// Moves the largest remaining value to slot i, leaving `data` descending.
		for(int i = 0; i < data.length; i ++ )
		{
			int max = i;
			for(int j = i; j < data .length; j ++ )
			{
				if(data[j] > data[max])
					max = j;
			}
			replace(data, max, i);
		}
		
		// Same insertion pass as the first loop, so `data` ends ascending.
		for(int i = 0; i < data.length; i ++)
		{
			for(int j = 0; j < i ; j ++ )
			{
				if(data[j] > data[i])
					replace(data, j, i);
			}
		}
	}
	
	/**
	 * True when `xy` lies within `xWidth` of the centre: centre 100 and width 10 accept 95 but
	 * reject 111.
	 */
	public static boolean isOnXy(float myCenterX, float xy, float xWidth)
	{
		return myCenterX + xWidth >= xy && myCenterX - xWidth <= xy;
	}

	/**
	 * True when either `myCenterX` or `xy` falls in the closed range between `xXy` and `yXy`, in
	 * either order.
	 */
	public static boolean isOnXy(float myCenterX, float xy, float xXy, float yXy)
	{
		return myCenterX >= (xXy < yXy ? xXy : yXy) && myCenterX <= (xXy > yXy ? xXy : yXy)
				|| xy >= (xXy < yXy ? xXy : yXy) && xy <= (xXy > yXy ? xXy : yXy);
	}

	/**
	 * Axis-aligned overlap test where shared edges do not count: x1=0, width1=10, x2=10 gives
	 * false.
	 */
	private static boolean isRam(float x1, float y1, float width1, float height1, float x2, float y2, float width2, float height2)
	{
		if (x1 + width1 <= x2)
			return false; 
		if (x1 >= x2 + width2)
			return false; 
		if (y1 + height1 <= y2)
			return false; 
		if (y1 >= y2 + height2)
			return false; 
		return true;
	}

	public static boolean isRect(RectF R1, RectF R2)
	{
		return isRam(R1.left, R1.top, R1.width(), R1.height(), R2.left, R2.top, R2.width(), R2.height());
	}

	public static boolean isRectF(RectF R1, RectF R2)
	{
		return isRect(R1, R2);
	}

	public static final RectF R = new RectF(0, 0, 800, 480);
	
	
	
	/**
	 * Returns null when the path does not start with the assets prefix or the asset cannot be
	 * opened.
	 */
	public static InputStream openResource(String filepath, Context context)
	{
		
		String _filepath = filepath.toLowerCase();
		if (!_filepath.startsWith(assetsFlag) && !_filepath.startsWith(FS + assetsFlag))
		{
			return null;
		}
		boolean isOwn = filepath.startsWith(FS);
		AssetManager am = context.getAssets();
		// Strips a leading separator, then drops everything up to the first separator:
		// "assets/img/a.png" becomes "img/a.png". With no separator `indexOf` gives -1, so index
		// is 0 and `work` is unchanged.
		String work = isOwn ? filepath.substring(1) : filepath;
		int index = work.indexOf(FS) + 1;
		if (index != -1)
		{
			work = work.substring(index);
		}
		else
		{
			int length = work.length();
			index = work.lastIndexOf(FS, 0) + 1;
			if (index < length)
			{
				work = work.substring(index, length);
			}
		}
		InputStream in = null;
		try
		{
			in = am.open(work);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return in;
	}

	public static void printdata()
	{
		for(int i = 0; i < data.length; i ++)
			System.out.println(data[i]);
	}
	
	/**
	 * Swapping an index with itself leaves the array unchanged.
	 */
	public static void replace(int a[], int a1, int a2)
	{
		int b = a[a1];
		a[a1] = a[a2];
		a[a2] = b;
	}
	
	/**
	 * The first loop swaps larger values forward, leaving `data` descending.
	 */
	public static void select()
	{
		for(int i = 0; i < data.length - 1; i ++)
			for(int j = i + 1; j < data.length; j ++)
				if(data[j] > data[i])
					replace(data, i, j);
		
		// Moves the largest value among slots 0..length-i to slot length-i, leaving `data`
		// ascending.
		for(int i = 1; i < data.length; i ++)
		{
			int max = 0 ;
			for(int j = 1; j <= data.length - i; j ++)
				if(data[j] > data[max])
					max = j;
			replace(data, max, data.length - i);
		}
		// Moves the smallest remaining value to slot i, so `data` ends ascending.
		for(int i = 0; i < data.length; i ++)
		{
			int min = i;
			for(int j = i; j < data.length; j ++ )
				if(data[j] < data[min])
					min = j;
			replace(data, min, i);
		}
	}
	/**储存图片的AssetsFile*/
	private static String  FilePlace = "";
	/**
	 * A null argument resets the prefix to the empty string.
	 */
	public static void setFile(String str)
	{
		if(str != null)
			 FilePlace = str;
		else
			 FilePlace = "";
	}
}
