/*
 * Plays the entrance of a dialogue scene: a head sprite in s2 slides sideways, then the talk
 * sprites in s appear one after another, either sliding right (type 0) or growing in scale (type
 * 1). deal2 runs the head phase and sets isTalk, which deal1 waits on before touching the talk
 * sprites. Both phases share timeCount, so the head phase leaves it at 6 for the talk phase to
 * start from. Each deal method acts only once every seven calls, and draw1/draw2 render the
 * matching sprites.
 */
package xixi.avg.effect;

import android.graphics.Canvas;

import xixi.avg.MyMenu;
import xixi.avg.SimpleSprite;

/**
 * 角色的进场效果
 * 
 */
public class StartTalkEff {
	public int i;
	public int j;

	public int talkIndex;// 多人对话的图片的索引值
	public byte type;// 有几种的移动规则唄
	public byte type2;
	public SimpleSprite s2; // 〉人对话的角色
	public int timeCount;// 计时器

	public int headWidth;// 人物的头像的宽
	public byte talkCount;
	public final int moveX = 10;
	public boolean isEndTalk = true; // 对话移动标志
	public boolean isEndHead = true;
	public boolean isTalk = false; // 对话呼吸标志
	public SimpleSprite sBack;

	/**
	 * When true, the matching deal and draw methods do nothing, freezing and hiding that half of
	 * the effect; drawBack ignores these flags.
	 */
	private boolean isShow1, isShow2;

	private void talk1() // 整个头像显示进来的吧
	{
		SimpleSprite[] s = this.s;
		// While getLockMoveLR reports false, the current sprite moves right by 1 each tick. Once
		// it reports true, the next sprite is unlocked. After the last sprite, timeCount is set to
		// 7 and counts to 17, where the talk ends only if s2 is set.
		if (!s[talkIndex].getLockMoveLR(1.0f, 10, true)) {
			if (timeCount < 7) {
				s[talkIndex].move(1.0f, 0.0f);
			} else {
				timeCount++;
				if (s2 != null && timeCount == 17) {
					talkCount++;
					isEndTalk = true;
				}
			}
		} else if (talkIndex < s.length - 1) {
			talkIndex++;
			s[talkIndex].lockMoveLR();
		} else {
			timeCount = 7;
		}
	}

	private void talk2() {
		if (timeCount < 25 || timeCount >= 35) {
			// Starting from timeCount 6, the scale steps 7→0.8, 8→1.0, 9→1.2, 10→1.4, then snaps
			// to 1.0 and jumps to 12. It then only counts up to 25, where the else branch takes
			// over.
			if (timeCount < 12) {
				if (timeCount < 10) {
					timeCount++;
					s[talkIndex].setScale1(0.2f + (timeCount - 4) * 0.2f, false);
					if (timeCount == 10) {
						timeCount = 12;
						s[talkIndex].setScale1(1.0f, false);
					}
				}
			} else {
				timeCount++;
			}
		} else {
			// At 30 a sprite before the last hands over and restarts at 6. Only the last one
			// reaches 35 and ends the talk.
			timeCount++;
			if (timeCount == 30) {
				if (talkIndex < s.length - 1) {
					talkIndex++;
					timeCount = 6;
				}
			}
			if (timeCount == 35) {
				talkCount++;
				isEndTalk = true;
			}
		}
	}

	public final void deal1() {
		if (!isShow1) {
			// i advances only while isTalk is true. Because the old value is compared with 6, the
			// body runs on every seventh call.
			if (isTalk && i++ == 6) {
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
	}

	public final void deal2() {
		if (!isShow2) {
			// Same seven-call throttle as deal1, counted separately in j.
			if (j++ != 6)
				return;
			j = 0;
			if (!isEndHead) {
				// Without a head sprite, the talk starts at once with timeCount 6, so talk1 slides
				// and talk2 scales from their first step.
				if (s2 == null) {
					timeCount = 6;
					isTalk = true;
					isEndHead = true;
					MyMenu.mp.play(0);
				} else {
					if (timeCount == 11) {
						// The step is a quarter of headWidth: 80 moves 20 left per tick, while -80
						// gives -20, which move(-i) turns into 20 to the right. When the lock is
						// reached, timeCount drops to 0 and the else branch below waits five ticks
						// before starting the talk.
						if (headWidth > 0) {
							int i = headWidth / 4;
							if (s2.getLockMoveLR(i, -headWidth, false)) {
								timeCount = 0;
							} else {
								s2.move(-i, 0);
							}
						} else {
							int i = headWidth / 4;
							if (!s2.getLockMoveLR(-i, -headWidth, true)) {
								s2.move(-i, 0);
							} else {
								timeCount = 0;
							}
						}
					} else {
						if (timeCount < 5) {
							timeCount++;
							if (timeCount == 5) {
								timeCount = 6;
								isTalk = true;
								isEndHead = true;
								MyMenu.mp.play(0);
							}
						}
					}
				}
			}
		}
	}

	public final void draw1(Canvas g) {
		if (!isShow1) {
			if (isTalk)// 显得醒目吧！
			{
				int i;
				SimpleSprite[] s = this.s;
				if (s != null) {
					switch (type) {
					case 0:
						// Type 0 keeps the earlier sprites on screen; type 1 shows only the
						// current one.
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
	}

	public final void draw2(Canvas g) {
		if (!isShow2) {
			if (s2 == null)
				return;
			s2.drawSprite(g);
		}
	}

	public final void drawBack(Canvas g) {
		if (sBack == null)
			return;
		sBack.drawSprite(g);
	}

	public void setBack(SimpleSprite sBack) {
		this.sBack = sBack;
	}

	public SimpleSprite[] s;

	public void setIsShow1(boolean isShow1) {
		this.isShow1 = isShow1;
	}

	public void setIsShow2(boolean isShow2) {
		this.isShow2 = isShow2;
	}

	/**
	 * deal1 does nothing with these sprites until deal2 has set isTalk.
	 */
	public void setStartType(SimpleSprite... s) {
		type = 0;
		talkIndex = 0;
		for (SimpleSprite e : s) {
			e.lockMoveLR();
		}
		this.s = s;
		isEndTalk = false;
	}

	public void setStartType1(SimpleSprite... s) {
		this.s = s;
		for (int i = 0; i < s.length; i++) {
			// This scale lasts only until talk2 first sets the sprite to 0.8.
			this.s[i].setScale1(0.1f, false);
		}

		type = 1;
		talkIndex = 0;
		isEndTalk = false;
	}

	public void setStartType2(SimpleSprite s, int headWidth) {
		s2 = s;
		// 11 selects the head slide in deal2; the talk phase reuses the same counter afterwards.
		timeCount = 11;
		isEndHead = false;
		isTalk = false;
		if (s2 != null) {
			s2.lockMoveLR();
			this.headWidth = headWidth;
		}
	}
}
