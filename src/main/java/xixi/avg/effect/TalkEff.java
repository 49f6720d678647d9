/*
 * Static, single-instance variant of the character entrance effect that also fades sprites through
 * their alpha. deal2 slides the head sprite s2 and then sets isTalk. deal1 then slides the talk
 * sprites in while fading them in (type 0), or shrinks them from 1.5 scale (type 1), and fades
 * everything out at the end. All state is static, so only one entrance can run at a time, and a
 * new setStartType call overwrites the previous one.
 */
package xixi.avg.effect;

import android.graphics.Canvas;

import xixi.avg.SSprite;

/**
 * 角色的进场效果
 * 
 */
public class TalkEff {
	public final static int moveX = 10;
	public static int i;
	public static int j;
	public static float aphla = 0.3f;// 透明度

	public static int talkIndex;// 多人对话的图片的索引值
	public static byte type;// 有几种的移动规则唄
	public static byte type2;
	public static SSprite[] s;
	public static SSprite s2; // 〉人对话的角色
	public static int timeCount;// 计时器

	public static int headWidth;// 人物的头像的宽
	public static byte talkCount;
	public static boolean isEndTalk = true; // 对话移动标志
	public static boolean isEndHead = true;
	public static boolean isTalk = false; // 对话呼吸标志

	private static void talk1() // 整个头像显示进来的吧
	{
		SSprite[] s = TalkEff.s;
		if (!s[talkIndex].getLockMoveLR(1.0f, 10, true)) {
			if (timeCount < 7) {
				s[talkIndex].move(1.0f, 0.0f);
				// Alpha rises by 0.07 per step from 0.3, capped at 1.0, so ten steps make the
				// sprite opaque.
				if (aphla + 0.07f >= 1.0f)
					aphla = 1.0f;
				else
					aphla = aphla + 0.07f;
				s[talkIndex].setAphla(aphla);
			} else {
				timeCount++;
				// After the last sprite, ten ticks (7 to 17) lower the shared alpha by 0.1 on
				// every talk sprite and on s2, from 1.0 down to 0.
				if (aphla - 0.1f <= 0.0f)
					aphla = 0.0f;
				else
					aphla -= 0.1f;
				if (s2 != null)
					s2.setAphla(aphla);
				for (int i = 0; i < s.length; i++)
					s[i].setAphla(aphla);
				// Here the talk ends whether or not s2 is set.
				if (timeCount == 17) {
					talkCount++;
					isEndTalk = true;
				}
			}
		} else if (talkIndex < s.length - 1) {
			talkIndex++;
			aphla = 0.3f;
			s[talkIndex].setAphla(aphla);
			s[talkIndex].lockMoveLR();
		} else {
			timeCount = 7;
		}
	}

	private static void talk2() {
		if (timeCount < 25 || timeCount >= 35) {
			if (timeCount < 12) {
				if (timeCount < 10) {
					timeCount++;
					// From timeCount 5 (or 0 without a head sprite), the scale shrinks 6→1.02,
					// 7→0.94 … 10→0.70, then snaps to 1.0 and jumps to 12.
					s[talkIndex].setScale1(1.5f - 0.08f * timeCount, false);
					if (timeCount == 10) {
						timeCount = 12;
						s[talkIndex].setScale1(1.0f, false);
					}
				}
			} else {
				timeCount++;
			}
		} else {
			// From 25, each tick fades the current sprite by 0.1. At 30, with alpha near 0.5, a
			// sprite before the last hands over with alpha 1 and timeCount 0, so the next one
			// starts shrinking from 1.42. Only the last sprite reaches 35, fading s2 along with
			// it.
			if (aphla - 0.1f <= 0.0f)
				aphla = 0.0f;
			else
				aphla -= 0.1f;
			s[talkIndex].setAphla(aphla);
			timeCount++;
			if (talkIndex >= s.length - 1 && s2 != null)
				s2.setAphla(aphla);
			if (timeCount == 30) {
				if (talkIndex < s.length - 1) {
					talkIndex++;
					aphla = 1.0f;
					timeCount = 0;
				}
			}
			if (timeCount == 35) {
				talkCount++;
				isEndTalk = true;
			}
		}
	}

	public static final void deal1() {
		// Runs every eleventh call while isTalk is true; deal2 runs every thirteenth.
		if (isTalk && i++ == 10) {
			i = 0;
			if (!isEndTalk) {
				switch (type) {
				case 0:
					talk1();
					break;
				case 1:
					talk2();
					break;
				}
			}
		}
	}

	public static final void deal2() {
		if (j++ != 12)
			return;
		j = 0;
		if (!isEndHead) {
			if (s2 == null) {
				timeCount = 0;
				isTalk = true;
				isEndHead = true;
			} else {
				if (timeCount == 11) {
					if (headWidth > 0) {
						// The step is a fifth of headWidth, for example 100 gives 20 per tick.
						int i = headWidth / 5;
						if (s2.getLockMoveLR(i, -headWidth, false)) {
							timeCount = 0;
						} else
							s2.move(-i, 0);
					} else {
						int i = headWidth / 5;
						if (!s2.getLockMoveLR(-i, -headWidth, true)) {
							s2.move(-i, 0);
						} else
							timeCount = 0;
					}
				} else {
					// After the slide, the counter goes 0 to 5 and starts the talk, leaving
					// timeCount at 5 for talk1 or talk2.
					if (timeCount < 5) {
						timeCount++;
						if (timeCount == 5) {
							isTalk = true;
							isEndHead = true;
						}
					}
				}
			}
		}
	}

	public static final void draw1(Canvas g) {
		if (isTalk)// 显得醒目吧！
		{
			int i;
			SSprite[] s = TalkEff.s;
			if (s != null) {
				switch (type) {
				case 0:
					for (i = 0; i <= talkIndex && i < s.length; i++) {
						s[i].drawSprite(g);
					}
					break;
				case 1:
					s[talkIndex].drawSprite(g);
					break;
				}
			}
		}
	}

	public static final void draw2(Canvas g) {
		if (s2 == null)
			return;
		s2.drawSprite(g);
	}

	public static void setStartType(SSprite... s) {
		type = 0;
		talkIndex = 0;
		aphla = 0.3f;
		// s[0] is read before the array is stored, so an empty argument throws here.
		s[talkIndex].setAphla(aphla);
		for (SSprite e : s) {
			e.lockMoveLR();
		}
		TalkEff.s = s;
		isEndTalk = false;
	}

	public static void setStartType1(SSprite... s) {
		TalkEff.s = s;
		// Sprites start opaque at 1.5 scale and shrink to 1.0 in talk2; talk2 indexes s[0], so at
		// least one sprite is needed.
		aphla = 1.0f;
		for (int i = 0; i < s.length; i++) {
			TalkEff.s[i].setScale1(1.5f, false);
			s[i].setAphla(aphla);
		}

		type = 1;
		talkIndex = 0;
		isEndTalk = false;
	}

	public static void setStartType2(SSprite s, int headWidth) {
		TalkEff.s2 = s;
		timeCount = 11;
		isEndHead = false;
		isTalk = false;
		if (TalkEff.s2 != null) {
			TalkEff.s2.lockMoveLR();
			TalkEff.headWidth = headWidth;
			TalkEff.s2.setAphla(1.0f);
		}
	}
}
