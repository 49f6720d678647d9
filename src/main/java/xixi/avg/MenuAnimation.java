/*
 * Plays the start screen's scripted opening as a frame-driven sequence. The constructor loads 22
 * textures, builds 21 sprites and sets up two StartTalkEff players. After that, deal runs once per
 * frame to advance the stage counter, and draw paints the current frame. Each stage change swaps
 * which sprites the players show, toggles visibility and starts sounds, while st2 is only updated
 * and drawn while isStartAnimation2 is set. Loading is requested through MyMenu.isLoading, and
 * clean must be the last call.
 */
package xixi.avg;

import android.graphics.Canvas;

import xixi.avg.add.OnClickSsprite;
import xixi.avg.effect.StartTalkEff;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

public class MenuAnimation
{
	private StartTalkEff st1 = new StartTalkEff();
	private StartTalkEff st2 = new StartTalkEff();
	/**
	 * Textures indexed by file number minus one; for example t[15] is loaded from
	 * imgs/shop/start/16.
	 */
	private TextTureSp[] t;
	private SimpleSprite[] ssA;
	//这里为1第一个动画结束就动
	private int Count;
	//第二段动画是否进行中
	private boolean isStartAnimation2;
	//开头的slogan特效
	private byte count, count1;
	/**
	 * Frame counter for the stage-5 shake of ssA[14]; it is held at 101 once it passes 100, which
	 * keeps the byte below 127.
	 */
	private byte count2;
	/**
	 * Per-stage delay, reset to 0 on every stage change; stages 0 to 5 add 2 per frame against
	 * small thresholds, while stages 6 and 7 add 1.
	 */
	private int waitTime;

	public MenuAnimation()
	{
		/**开始界面音乐播放**/
		MusicPlay.pause();
		MusicPlay.play(2);
		/**数据初始化**/
		t = new TextTureSp[22];
		for ( int i = 0; i < t.length; i++ )
		{
			// Textures 18 to 20 (indices 17 to 19) use the plain TextTureSp; all the others use
			// TextTureSpUp.
			if ( i==18||i==17||i==19 )
				t[i] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/start/" + (i + 1)));
			else
				t[i] = new TextTureSpUp(Utils.getTosdcardImage("imgs/shop/start/" + (i + 1)));
		}
		ssA = new SimpleSprite[21];
		// 行纣
		ssA[0] = new SimpleSprite(t[15], 359, 266, 1);
		// 左
		ssA[1] = new SimpleSprite(t[1], -4, 480 - t[1].getWH(false), 1);
		ssA[2] = new SimpleSprite(t[6], 211 + 60, 62, 1);
		ssA[0].setIsShow(false);
		// 右
		ssA[3] = new SimpleSprite(t[2], 800, 480 - t[2].getWH(false), 1);
		ssA[4] = new SimpleSprite(t[13], 97 + 160, 326, 1);
		ssA[5] = new SimpleSprite(t[7], 76 + 60, 67, 1);
		ssA[4].setIsShow(false);
		// 斯卡蒂
		ssA[6] = new SimpleSprite(t[0], 800, 480 - t[0].getWH(false), 1);
		// 声纳不眠
		ssA[7] = new SimpleSprite(t[8], 303, 137, 1);
		// 电子学习
		ssA[8] = new SimpleSprite(t[3], -t[3].getWH(true), 480 - t[3].getWH(false), 1);
		// 掩护
		ssA[9] = new SimpleSprite(t[18], 35, 37, 1);
		ssA[10] = new SimpleSprite(t[17], 262, 37, 1);
		ssA[11] = new SimpleSprite(t[9], 343, 0, 1);
		//offset
		ssA[12] = new SimpleSprite(t[4], -t[4].getWH(true), 480 - t[4].getWH(false), 1);
		// jiancha
		ssA[13] = new SimpleSprite(t[10], 330, 67, 1);
		// 决战
		ssA[14] = new SimpleSprite(t[21], 0, 0, 1);
		ssA[15] = new SimpleSprite(t[12], 315, 0, 1);
		// 纳诺斯
		ssA[16] = new SimpleSprite(t[11], 62, 115, 1);
		ssA[17] = new SimpleSprite(t[16], 0, 0, 1);
		ssA[18] = new SimpleSprite(t[14], 0, 0, 1);
		// Only index 19 is built as an SSprite; it is the button that setClick wires and onTouch
		// hits, and it stays hidden until stage 1.
		ssA[19] = new SSprite(t[19], 770 - t[19].getWH(true), 10, 1);
		ssA[20] = new SimpleSprite(t[5], 0, 480 - t[5].getWH(false) + 20, 1);
		ssA[19].setIsShow(false);
		ssA[20].setIsShow(false);
		ssA[20].lockMoveLR();
		/**对画面进行初步的设定*/
		st1.setStartType1(ssA[2]);
		st1.setStartType2(ssA[1], -4);
		st1.setBack(ssA[17]);
		//掩护进攻
		ssA[9].setIsShow(false);
		ssA[10].setIsShow(false);
		// Both start at scale 0.1; draw then grows them from this value as count1 rises.
		ssA[9].setScale(0.1f, false);
		ssA[10].setScale(0.1f, false);
		Count = 0;
		setClick();
	}

	/**
	 * A press scales the sprite by 1.5 when its type is 0 and requests loading when its type is 1;
	 * a release restores scale 1 in either case.
	 */
	private void setClick()
	{
		ssA[19].setOnClick(new OnClickSsprite()
		{
			@Override
			public void onClick( boolean isDown, SimpleSprite sp )
			{
				if ( isDown )
				{
					byte type = sp.getType();
					if ( type == 1 )
					{
						MyMenu.isLoading=true;
					}
					else if ( type==0 )
					{
						sp.setScale(1.5f, false);
					}
				}
				else
					sp.setScale(1, false);
			}
		});
	}

	/**
	 * Disposes every sprite and texture and nulls the arrays and both players, so deal, draw and
	 * onTouch must not run afterwards.
	 */
	public void clean()
	{
		for ( SimpleSprite s : ssA )
		{
			s.dispose();
		}
		for ( TextTureSp t1 : t )
			t1.dispose();
		t = null;
		ssA = null;
		st1 = null;
		st2 = null;
		isStartAnimation2 = false;
		count = count1 = count2 = 0;
		Count = 0;
		waitTime = 0;
	}

	/**
	 * Each block below tests Count after earlier blocks may already have changed it, so one call
	 * can pass through several stages; for example, stage 2 always moves straight on to 3 in the
	 * same call.
	 */
	public void deal()
	{
		st1.deal1();
		st1.deal2();
		if ( isStartAnimation2 )
		{
			st2.deal1();
			st2.deal2();
		}
		if ( Count == 0 && st1.isEndHead )
		{
			ssA[0].setIsShow(true);
		}
		if ( st1.talkCount == 1 && Count == 0 )
		{
			// On the first call with talkCount 1, waitTime goes from 0 to 2, so the switch happens
			// on the following call.
			if ( waitTime >= 2 )
			{
				ssA[19].setIsShow(true);
				ssA[0].setIsShow(false);
				st1.setStartType2(ssA[3], t[2].getWH(true));
				st1.setStartType1(ssA[5]);
				Count = 1;
				waitTime = 0;
				//第二个对话音效
				MusicPlay.pause();
				MusicPlay.play(3);
			}
			else
				waitTime += 2;
		}
		if ( Count == 1 && st1.isEndHead )
		{
			ssA[4].setIsShow(true);
		}
		if ( Count == 1 )
		{
			if ( waitTime >= 2 )
			{
				ssA[4].setIsShow(false);
				st1.setStartType1(ssA[7]);
				st1.setStartType2(ssA[6], 400);
				Count = 2;
				waitTime = 0;
			}
			else
				waitTime += 2;
		}
		if ( Count == 2 )
		{
			Count = 3;
			st2.setStartType1(ssA[11]);
			st2.setStartType2(ssA[8], -t[3].getWH(true) + 40);
			isStartAnimation2 = true;
			count = 1;
		}
		// count starts at 1 in stage 2 and reaches 25 after 24 frames, unless the end of stage 3
		// sets it back to 0 first. The reset to 0 keeps the byte far below its limit of 127.
		if ( count >= 1 )
		{
			count++;
			if ( count == 25 )
			{
				count = 0;
				count1 = 1;
				ssA[9].setIsShow(true);
				ssA[10].setIsShow(true);
			}
		}
		// count1 rises by one per call from 0 and stops at 26; the moves at steps 4 to 18 go up 4,
		// down 4, up 4 and down 4, so ssA[9] and ssA[10] end where they began.
		if ( count1 <= 25 )
		{
			if ( count1 + 1 > 25 )
				count1 = 26;
			else
				count1++;
			switch ( count1 )
			{
				case 4:
				case 6:
					ssA[9].move(0, -2);
					ssA[10].move(0, -2);
					break;
				case 8:
				case 10:
					ssA[9].move(0, 2);
					ssA[10].move(0, 2);
					break;
				case 12:
				case 14:
					ssA[9].move(0, -2);
					ssA[10].move(0, -2);
					break;
				case 16:
				case 18:
					ssA[9].move(0, 2);
					ssA[10].move(0, 2);
					break;
			}
		}
		if ( Count == 3 )
		{
			if ( waitTime >= 2 )
			{
				Count = 4;
				isStartAnimation2 = false;
				ssA[9].setIsShow(false);
				ssA[10].setIsShow(false);
				count = 0;
				st1.setStartType1(ssA[13]);
				st1.setStartType2(ssA[12], -t[4].getWH(true));
				waitTime = 0;
				//设置MP
				MusicPlay.pause();
			}
			else
				waitTime += 2;
		}
		if ( Count == 4 )
		{
			if ( waitTime >= 2 )
			{
				Count = 5;
				isStartAnimation2 = true;
				st1.setBack(ssA[14]);
				st1.setIsShow1(true);
				st1.setIsShow2(true);
				st2.setStartType1(ssA[16]);
				st2.setStartType2(null, 4);
				waitTime = 0;
			}
			else
				waitTime += 2;
		}
		if ( Count == 5 && count2 <= 100 )
		{
			count2++;
			if ( count2 == 7 )
				MyMenu.mp.play(1);
			
			// The shake repeats every 21 frames with three +5 and three -5 moves per cycle, which
			// leaves ssA[14] back in place.
			switch ( count2 % 21 )
			{
				case 4:
					ssA[14].move(5, 5);
					break;
				case 8:
					ssA[14].move(-5, -5);
					break;
				case 12:
					ssA[14].move(5, 5);
					break;
				case 16:
					ssA[14].move(-5, -5);
					break;
				case 18:
					ssA[14].move(5, 5);
					break;
				case 20:
					ssA[14].move(-5, -5);
					break;
			}
			// Setting 101 ends this block for good, because it only runs while count2 is at most
			// 100.
			if ( count2 == 100 )
				count2 = 101;
		}
		if ( Count == 5 )
		{
			if ( waitTime >= 10 )
			{
				Count = 6;
				st1.setIsShow1(false);
				st1.setIsShow2(false);
				st1.setStartType1(ssA[15]);
				st1.setStartType2(null, 4);
				waitTime = 0;
			}
			else
				waitTime += 2;
		}
		if ( Count == 6 )
		{
			// This stage counts by one, so it lasts about 200 frames.
			if ( waitTime > 200 )
			{
				MyMenu.mp.play(2);
				Count = 7;
				st1.setIsShow1(true);
				st1.setIsShow2(true);
				isStartAnimation2 = false;
				ssA[20].setIsShow(true);
				st1.setBack(ssA[18]);
				ssA[18].lockMoveLR();
				MyMenu.mp.play(3);
				waitTime = 0;
			}
			else
				waitTime++;
		}
		if ( Count == 7 )
		{
			// After 90 more frames the sequence sets MyMenu.isLoading, the same flag that a type-1
			// press on ssA[19] sets.
			if ( waitTime < 90 )
				waitTime++;
			else
			{
				Count = 8;
				MyMenu.isLoading = true;
				waitTime = 0;
			}
		}
		System.out.println(" count = " + Count + "  waitTime = " + waitTime);
	}

	/**
	 * Paints back to front: the st1 layers, then the two static sprites, then the cover sprites
	 * and st2 while active, and ssA[20] and ssA[19] last so they sit on top.
	 */
	public void draw( Canvas canvas )
	{
		st1.drawBack(canvas);
		st1.draw2(canvas);
		st1.draw1(canvas);
		//非动画ui
		ssA[0].drawSprite(canvas);
		ssA[4].drawSprite(canvas);
		// 下面的正在说的人是一样的
		if ( isStartAnimation2 )
		{
			ssA[9].drawSprite(canvas);
			ssA[10].drawSprite(canvas);
			st2.drawBack(canvas);
			st2.draw2(canvas);
			st2.draw1(canvas);
			if ( count1 <= 25 )
			{
				// Scale follows count1, so 0 gives 0.1 and 25 gives 1.6. When count1 reaches 26 it
				// is set to 27 and the scale is fixed at 1, so that branch runs only once.
				ssA[9].setScale(count1 * 0.06f + 0.1f, false);
				ssA[10].setScale(count1 * 0.06f + 0.1f, false);
			}
			else if ( count1 == 26 )
			{
				count1 = 27;
				ssA[9].setScale(1, false);
				ssA[10].setScale(1, false);
			}
		}
		ssA[20].drawSprite(canvas);
		ssA[19].drawSprite(canvas);
	}
	
	/**
	 * Only ssA[19] receives touches, and id is not used.
	 */
	public void onTouch(int px, int py, int id, byte type)
	{
		ssA[19].hitSprite(px, py, type);
	}
}
