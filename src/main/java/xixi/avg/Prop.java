/*
 * Runs four special props as timed sprite animations that damage NPCs. The shared static frame
 * arrays are loaded either all together by addAll or one set at a time by the addPropN methods.
 * addType arms a type in typeBuff, and a later request waits in typeBuff2. While no prop runs,
 * draw calls addProp to load frames and prepare the sprite; setBegain then starts the prop. Each
 * deal call counts ticks in slCount and advances frames, and attack frames hit the NPCs given to
 * setNpc. When the last frame finishes, isBegain turns false and type goes back to -1.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.add.Action;
import xixi.avg.data.HeroData;
import xixi.avg.npc.NpcAction;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.SimpleBox2;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

public class Prop extends Action {
	/**
	 * Frame sets shared by all instances and kept once loaded: tProp is used by TYPE1, tProp1 by
	 * TYPE2, tProp2 by TYPE3 and tProp3 by TYPE4.
	 */
	private static TextTureSp[] tProp, tProp1, tProp2, tProp3;
	private BitmapsSprite sp = new BitmapsSprite();;
	private float  aphla;
	/**
	 * Tick counter for the deal methods: a frame advances only when it reaches the method's
	 * threshold, and it is then reset to 0; every ending path resets it first, so the next prop
	 * starts counting from 0.
	 */
	private int slCount = 0;
	private boolean isBegain = false;
	/**
	 * True once TYPE1 has landed and is playing its attack frames instead of flying.
	 */
	private boolean isShow;
	/**
	 * True while TYPE1 falls after its rising phase.
	 */
	private boolean isDown;
	/**
	 * Landing point of TYPE1, worked out in setType1.
	 */
	private float propx;
	private float propy;
	// 道具1偏移量
	private int propOfx = 91;
	private int propOfy = 105;
	private int propOfx2 = 100;
	/**
	 * These give -60 and 186; setType1 subtracts them, so a LEFT landing point lies 60 px right of
	 * and 186 px above the base point.
	 */
	private float propOfxH = 240 - 300;
	private float propOfyH = 280 - 94;
	public static boolean isAll = false;
	SimpleBox2 simpleBox = new SimpleBox2();
	public final static byte PROP1 = 1;
	public final static byte PROP2 = 2;
	public final static byte TYPE1 = 3;
	public final static byte TYPE2 = 6;
	public final static byte TYPE3 = 5;
	public final static byte TYPE4 = 4;
	/**
	 * type is the running prop (-1 when idle), typeBuff the armed one and typeBuff2 a request made
	 * while another was already armed.
	 */
	private byte type = -1;
	private byte typeBuff = -1;
	private byte typeBuff2 = -1;
	private byte ori;
	private NpcAction[] npc;
	private final static byte LEFT = 3;
	private final static byte RIGHT = 4;
	/**
	 * Shared hit area, rewritten when TYPE1 lands, by setType3 and on each attack frame of TYPE4.
	 */
	private RectF R = new RectF();
	/**
	 * R1 to R3 are three 400 px strips across an 800 px width, each overlapping the next by 200
	 * px, swept by TYPE2.
	 */
	public RectF R1 = new RectF(0, 0, 400, 480);
	public RectF R2 = new RectF(200, 0, 600, 480);
	public RectF R3 = new RectF(400, 0, 800, 480);

//TODO ---------------------资源加载---------------------------------
	static final String imgPath = "imgs/prop/";

	/**
	 * 标记需要加载全部道具的图片资源
	 */
	public static void addType() {
		isAll = true;
	}

	/**
	 * 加载全部尚未加载的道具图片资源
	 */
	public static void addAll() {
		if (!isAll) {
			return;
		}
		// i is raised four times without condition, so it always reaches 4 and isAll is always
		// cleared after one call.
		int i = 0;

		if (tProp == null) {
			// Loads stt1 to stt14; the first frame draws from its centre and starts at scale 0.1
			// so dealMove can grow it.
			tProp = new TextTureSp[14];
			tProp[0] = new TextTureSpUp(Utils.getTosdcardImage(imgPath+"stt1"))
					.setIsDrawC(true);
			tProp[0].setScale(0.1f);
			for (int j = 1; j < tProp.length; j++) {
				tProp[j] = new TextTureSp(Utils.getTosdcardImage(imgPath+"stt"
						+ (j + 1)));
			}
		}
		i++;
		if (tProp1 == null) {
			tProp1 = new TextTureSp[26];
			for (int j = 0; j < tProp1.length; j++) {
				// Indices above 12 add 2, so j = 12 loads l13 and j = 13 loads l15; the 26 frames
				// are l1 to l13 and l15 to l27.
				if (j > 12) {
					tProp1[j] = new TextTureSp(Utils.getTosdcardImage(imgPath+"l"
							+ (j + 2)));
				} else {
					tProp1[j] = new TextTureSp(Utils.getTosdcardImage(imgPath+"l"
							+ (j + 1)));
				}
			}
		}
		i++;
		if (tProp2 == null) {
			tProp2 = new TextTureSp[15];
			for (int j = 0; j < tProp2.length; j++) {
				// Loads a2 to a16, each drawn at scale 2.
				tProp2[j] = new TextTureSpUp(Utils.getTosdcardImage(imgPath+"a"
						+ (j + 2)));
				tProp2[j].setScale(2);
			}
		}
		i++;
		if (tProp3 == null) {
			tProp3 = new TextTureSp[13];
			for (int j = 0; j < tProp3.length; j++) {
				tProp3[j] = new TextTureSpUp(Utils.getTosdcardImage(imgPath+"g"
						+ (j + 1)));
			}
		}
		i++;
		if (i == 4) {
			isAll = false;
		}
		
	}

	public static void cleanAll() {
	}

//TODO ---------------------资源加载end!---------------------------------

	/**
	 * 添加这种道具addType(TYPE1)
	 * @param t
	 * @return 是否为可识别的道具类型
	 */
	public boolean addType(byte t){
		// Returns false for any value that is not one of the four types, and also when typeBuff
		// and t are both -1.
		boolean isSucess =  true;
		// 如果新的技能和当前技能一样，那么换帧
		if(typeBuff==t){
			// Asking again for the armed type only swaps the sprite's frame sequence; no state
			// flags change.
			switch (typeBuff) {
			case TYPE1:
				sp.setSequence(tProp1);
				break;
			case TYPE2:
				sp.setSequence(tProp1);
				break;
			case TYPE3:
				sp.setSequence(tProp2);
				break;
			case TYPE4:
				sp.setSequence(tProp3);
				break;
			default:
				isSucess = false;
				break;
			}
		}  else{ 
			switch (t) {
			case TYPE1:
				// With nothing armed, the type becomes typeBuff and isEnd is raised, so addProp
				// will prepare it; otherwise it is queued in typeBuff2 and addPropN swaps it in on
				// a later draw.
				if(!isEnd) {
					typeBuff =  t;
					MyScene.data.atkProp = t;
					MyScreen.Prop1 = -1;
					isEnd = true;
				}else {
					MyScene.data.atkProp = t;
					typeBuff2 = t;
				} 
				break;
			case TYPE2:
				if(!isEnd) {
					typeBuff =  t;
					MyScene.data.atkProp = t;
					MyScreen.Prop1 = -1;
					isEnd =  true;
				}else {
					MyScene.data.atkProp = t;
					typeBuff2 = t;
				}
				break;
			case TYPE3:
				if(!isEnd) {
					typeBuff =  t;
					MyScene.data.atkProp = t;
					MyScreen.Prop1 = -1;
					isEnd =  true;
				}else {
					MyScene.data.atkProp = t;
					typeBuff2 = t;
				}
				break;
			case TYPE4:
				if(!isEnd) {
					typeBuff =  t;
					MyScene.data.atkProp = t;
					MyScreen.Prop1 = -1;
					isEnd =  true;
					
				}else {
					MyScene.data.atkProp = t;
					typeBuff2 = t;
				}
				break;
			default:
				isSucess = false;
				break;
			}
		}
		return isSucess;
	}
	private static void dispose1() {
	}
	private static void dispose4() {
	}
	private static void dispose3() {
	}
	private static void dispose2() {
	}
	private float prop1Scale = 0;

	/**
	 * Worked example: with base (300, 400) LEFT gives target (360, 214) and start (120, 114); the
	 * other side keeps x = 300, starts at (120, 114), then moves the target to x = -120.
	 */
	private void setType1(byte ori, float propx, float propy) {
		prop1Scale = 0.1F;
		simpleBox.setSpeed(6, 5);
		simpleBox.setChageSp(3, 2);
		slCount = 0;
		if (ori == LEFT) {
			this.propx = propx - propOfxH;
			this.propy = propy - propOfyH;
			this.ori = ori;
			sp.setTurn(false);
			sp.setPosition(this.propx - 240, this.propy - 100);
		} else {
			this.propx = propx;
			this.propy = propy - propOfyH;
			this.ori = ori;
			sp.setTurn(false);
			sp.setPosition(this.propx - 180, this.propy - 100);
			this.propx -= 420;
		}
		isShow = false;
		sp.setBitmap_move();
	}

	/**
	 * Called every third tick while TYPE1 flies. Each call grows the first frame by 0.05. The
	 * sprite rises until getBitmap_move(40, true) returns true, then falls with new simpleBox
	 * speeds.
	 */
	private void dealMove() {
		prop1Scale += 0.05F;
		tProp[0].setScale(prop1Scale);
		slCount = 0;
		float ay;
		float ax;
		if (ori == LEFT) {
			if (isDown == false) {
				if (sp.getBitmap_move(40, true)) {// 竖直方向到达目标地点
					isDown = true;
					simpleBox.setSpeed(0, 3);
					simpleBox.setChageSp(3, 2);
				} else {
					float ay2 = simpleBox.transdBoy(3.0F, true);
					ax = simpleBox.transdBox(5, true);
					sp.move(ax, -ay2);
				}
			} else {
				ay = simpleBox.transdBoy(7.0F, true);
				// Landing happens once the next step would pass propy; the sprite snaps to the
				// target, and R becomes a 369 px wide, full-height band starting at its x.
				if (sp.getY() + ay > propy) {// 抵达地面
					isShow = true;
					isDown = false;
					tProp[0].setScale(1.0F);
					sp.setPosition(propx, propy);
					float ys = sp.getX();
					R.set(ys, 0, ys + 369, 480);
				} else {
					ax = simpleBox.transdBox(35, false);
					// A horizontal step that would cross the target x is skipped, while the
					// vertical step is still applied.
					if (sp.getX()+ax<=propx) {// 水平方向未越过目标
						sp.move(ax, 0);
					}
					sp.move(0, ay);
				}
			}
		} else {
			if (isDown == false) {
				boolean isGetY = sp.getBitmap_move(40, true);
				if (isGetY) {
					isDown = true;
					simpleBox.setSpeed(0, 3);
					simpleBox.setChageSp(3, 2);
				} else {

					ay = simpleBox.transdBoy(3.0F, true);
					ax = simpleBox.transdBox(5, true);
					sp.move(-ax, -ay);
				}
			} else {
				ay = simpleBox.transdBoy(7.0F, true);
				if (sp.getY() + ay > propy) {// 抵达地面
					isShow = true;
					isDown = false;
					tProp[0].setScale(1.0F);
					sp.setPosition(propx, propy);
					float ys = sp.getX();
					R.set(ys, 0, ys + 369, 480);
				} else {// 水平的移动
					ax = -simpleBox.transdBox(35, false);
					if (sp.getX()+ax>=propx) {// 水平方向未越过目标
						sp.move(ax, 0);
					}
					sp.move(0, ay);
				}
			}
		}
	}

	/**
	 * Flying phase: dealMove runs on every third call. Landed phase: a frame advances every 11th
	 * call.
	 */
	private void dealProp1() {
		if (isShow) {// 是否在动画攻击阶段
			if (slCount++ == 10) {
				slCount = 0;
				int sss = sp.getFrame();
				if (sss == 5) {// 换帧声音
					MyScreen.playPropSound(4);
				}
				// Frames 7 to 9 hit R at twice the hero's random attack plus 400.
				if (sss == 7 || sss == 8 || sss == 9) {
					propAtkNpc(R, 2.0F, 400, true);
				}
				sp.NextFrame();
				if (sp.isLastFrame()) {
					isBegain = false;
					type = -1;
				} else if(sp.isFrame(7)){
					sp.setOffset(0, 0, 0);
				}
			}
		} else {
			if (slCount++ == 2) {

				dealMove();

			}
		}

	}

	// 攻击二
	private void dealProp2() {
		// A frame lasts 13 calls; atkProp2 runs before the last-frame check, so the last frame
		// also attacks.
		if (slCount++ == 12) {
			slCount = 0;
			atkProp2();
			if (sp.isLastFrame()) {
				isBegain = false;
				type = -1;
			} else {

				sp.NextFrame();
			}

		}
	}

	private void dealProp3() {
		if (slCount++ == 10) {
			slCount = 0;
			int frame = sp.getFrame();

			// Frames 4 to 6 hit the R set in setType3, with the sound on frame 4 only.
			if (frame == 4 || frame == 5 || frame == 6) {
				if (frame == 4) {
					MyScreen.playPropSound(2);
				} 
				propAtkNpc(R, 3.2F, 400, true);
			}
			// On the last frame the sequence stops advancing and tProp2[14] fades by 0.1 per step
			// from 1, so the prop ends after about ten or eleven more steps.
			if (sp.isLastFrame()) {
				
				aphla -= 0.1F;
				tProp2[14].setAlpha(aphla);
				if (aphla<0.0F) {
					
					isBegain = false;
					type = -1;
					
				}
			} else {

				sp.NextFrame();
			}

		}
	}

	private void dealProp4() {
		// A frame lasts 16 calls, and the frame-based attack runs before the last-frame check.
		if (slCount++ == 15) {
			slCount = 0;
			propAtkNpc();

			if (sp.isLastFrame()) {
				isBegain = false;
				type = -1;
			} else {

				sp.NextFrame();
			}
		}
	}

	/**
	 * Only RIGHT leaves the sprite unflipped; every other value flips it.
	 */
	private void setType2(byte ori) {
		sp.setPosition(0, 0);
		if (ori == RIGHT) {
			sp.setTurn(false);
		} else {
			sp.setTurn(true);
		}
	}

	/**
	 * 
	 * @param ori
	 * @param baseX
	 *            时，人物的x坐标
	 * @param baseY
	 *            时，人物的Y坐标
	 */
	private void setType3(float baseX, float baseY, byte ori) {
		// Worked example: LEFT with baseX 300 places x at 450, and baseX 450 gives 560 because 650
		// > 600; RIGHT with baseX 300 gives -60 and with 500 gives 40. Other ori values keep the
		// old position.
		switch (ori) {
		case LEFT:
			if ((baseX + 200) > 600) {// 攻击屏幕右侧
				sp.setPosition(560, baseY - 480);
			} else
				sp.setPosition(150 + baseX, baseY - 480);
			break;
		case RIGHT:
			if ((baseX - 360) < 10) {
				sp.setPosition(-60, baseY - 480);
			} else
				sp.setPosition(baseX - 460, baseY - 480);
			break;
		}
		float xxx = sp.getX();
		// The hit band is 50 px wider than a 200 px span on each side; x = 450 gives 400 to 700.
		R.set(xxx-50, 0, xxx+200+50, 480);
		aphla = 1;
		tProp2[14].setAlpha(aphla);
	}

	private void setType4(byte ori) {
		switch (ori) {
		case LEFT:
			sp.setTurn(false);
			sp.setPosition(0, 180);
			break;
		case RIGHT:
			sp.setTurn(true);
			sp.setPosition(0, 180);
			break;
		}
	}

	/**
	 * Takes over typeBuff and clears it; an unarmed typeBuff leaves type at -1, and deal does
	 * nothing.
	 */
	private void setProp(float baseX, float baseY, byte ori) {
		type = typeBuff;
		switch (type) {
		case TYPE1:
			// Only TYPE1 sets its frame sequence here; the other types rely on the sequence
			// prepared by addPropN.
			sp.setFrameSequence(tProp, null);
			sp.setOffset(-propOfx, -propOfy, propOfx2);
			isEnd =  false;
			MyScreen.Prop1 = 6;
			isEnd2 = false;
			setType1(ori, baseX, baseY);
			typeBuff = -1;
			isBegain = true;
			dispose2();
			dispose3();
			dispose4();
			break;
		case TYPE2:
			setType2(ori);
			isBegain = true;
			typeBuff = -1;
			dispose1();
			dispose3();
			dispose4();
			break;
		case TYPE3:
			setType3(baseX, baseY, ori);
			isBegain = true;
			typeBuff = -1;
			dispose1();
			dispose2();
			dispose4();
			break;
		case TYPE4:
			setType4(ori);
			isBegain = true;
			typeBuff = -1;
			MyScreen.playPropSound(PROP1);
			dispose1();
			dispose2();
			dispose3();
			break;
		}
	}

	/**
	 * 道具二对NPC的攻击方法
	 */
	private void atkProp2() {

		// Only odd frames attack. Unflipped, the sweep runs R1, R2, R1, R3, R2, and from frame 15
		// the multiplier is 1.2; flipped, the order is mirrored and the multiplier stays 1.1.
		int frame = sp.getFrame();
		if (frame==1) {
			MyScreen.playPropSound(3);
		} 
		if (sp.isTurn()) {
			switch (frame) {
			case 1:
			case 3:
			case 5:
				propAtkNpc(R3, 1.1F, 50, false);
				break;
			case 7:
			case 9:
			case 11:
			case 13:
				propAtkNpc(R2, 1.1F, 50, false);
				break;
			case 15:
				propAtkNpc(R3, 1.1F, 50, false);
				break;
			case 17:
			case 19:
				propAtkNpc(R1, 1.1F, 50, false);
				break;
			case 21:
			case 23:
			case 25:
				propAtkNpc(R2, 1.1F, 50, false);
				break;
			}
		} else {

			switch (frame) {
			case 1:
			case 3:
			case 5:
				propAtkNpc(R1, 1.1F, 50, false);
				break;
			case 7:
			case 9:
			case 11:
			case 13:
				propAtkNpc(R2, 1.1F, 50, false);
				break;
			case 15:
				propAtkNpc(R1, 1.2F, 50, false);
				break;
			case 17:
			case 19:
				propAtkNpc(R3, 1.2F, 50, false);
				break;
			case 21:
			case 23:
			case 25:
				propAtkNpc(R2, 1.2F, 50, false);
				break;
			}
		}

	}

	/**
	 * 道具四按当前帧对NPC的攻击方法
	 */
	private void propAtkNpc() {
		// The hit band grows in steps of about 133 px from one screen edge on frames 0 to 4.
		// Frames 6 and 8 use Utils.R. The band then shrinks toward the other edge on frames 9 to
		// 12, and other frames do not attack. The multiplier rises from 0.5 to 0.66 and the base
		// from 80 to 100.
		int frame = sp.getFrame();
		if (sp.isTurn()) {
			switch (frame) {
			case 0:
				R.set(667, 0, 800, 480);
				propAtkNpc(R, 0.5F, 80, false);
				break;
			case 1:
				R.set(534, 0, 800, 480);
				propAtkNpc(R, 0.52F, 90, false);
				break;
			case 2:
				R.set(400, 0, 800, 480);
				propAtkNpc(R, 0.56F, 100, false);
				break;
			case 3:
				R.set(267, 0, 800, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 4:
				R.set(134, 0, 800, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 6:
			case 8:
				propAtkNpc(Utils.R, 0.6F, 100, false);
				break;
			case 9:
				R.set(0, 0, 667, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 10:
				R.set(0, 0, 534, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 11:
				R.set(0, 0, 400, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 12:
				R.set(0, 0, 267, 480);
				propAtkNpc(R, 0.66F, 100, false);
				break;
			}
		} else {

			switch (frame) {
			case 0:
				R.set(0, 0, 133, 480);
				propAtkNpc(R, 0.5F, 80, false);
				break;
			case 1:
				R.set(0, 0, 266, 480);
				propAtkNpc(R, 0.52F, 90, false);
				break;
			case 2:
				R.set(0, 0, 400, 480);
				propAtkNpc(R, 0.56F, 100, false);
				break;
			case 3:
				R.set(0, 0, 533, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 4:
				R.set(0, 0, 666, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 6:
			case 8:
				propAtkNpc(Utils.R, 0.6F, 100, false);
				break;
			case 9:
				R.set(133, 0, 800, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 10:
				R.set(266, 0, 800, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 11:
				R.set(400, 0, 800, 480);
				propAtkNpc(R, 0.6F, 100, false);
				break;
			case 12:
				R.set(533, 0, 800, 480);
				propAtkNpc(R, 0.66F, 100, false);
				break;
			}
		}

	}

	/**
	 * Runs from draw while no prop is active and only while isEnd marks an armed type.
	 */
	void addProp() {
		if (isEnd) {
			switch (typeBuff) {
			case TYPE1:
				addProp1();
				break;
			case TYPE2:
				addProp2();
				break;
			case TYPE3:
				addProp3();
				break;
			case TYPE4:
				addProp4();
				break;
			}
		}
	}
	public boolean isEnd2;
	/**
	 * With no queued type, the frames are loaded if needed (only while idle), and the sprite is
	 * prepared only when isEnd2 is set and no prop runs; preparing clears isEnd, so addProp stops
	 * calling this.
	 */
	private void addProp1(){
		if(typeBuff2==-1) {
			if (tProp!=null) {
				
				if (isEnd2&&!isBegain) {
					sp.setFrameSequence(tProp, null);
					sp.setOffset(-propOfx, -propOfy, propOfx2);
					isEnd =  false;
					MyScreen.Prop1 = 6;
					isEnd2 = false;
				}
			} else {
				if (!isBegain) {
					
					tProp = new TextTureSp[14];
					int i = 0;
					tProp[i++] = new TextTureSpUp(Utils.getTosdcardImage(imgPath+"stt1"));
					tProp[i-1].setScale(0.1f);
					for (int j = 1; j < tProp.length; j++) {
						tProp[i++] = new TextTureSp(Utils.getTosdcardImage(imgPath+"stt" +(j + 1)));
					}
					if (isEnd2) {
						sp.setFrameSequence(tProp, null);
						sp.setOffset(-propOfx, -propOfy, propOfx2);
						isEnd =  false;
						MyScreen.Prop1 = 6;
						isEnd2 = false;
					}
					
				}
			}
		}else {
			// A queued type replaces the armed one and sets isEnd2, so the next draw prepares the
			// new type's frames.
			typeBuff =  typeBuff2;
			typeBuff2=-1;
			isEnd2 = true;
			MyScreen.Prop1 = -1;
			dispose1();
		}
		
		
	
	}
	/**
	 * Same steps as addProp1 for tProp1, except the frames are also sized to 800 x 480, the offset
	 * is zeroed and Prop1 is set to 9.
	 */
	private void addProp2(){
		if(typeBuff2==-1) {
			if (tProp1!=null) {
				if (isEnd2&&!isBegain) {
					sp.setFrameSequence(tProp1, null);
					sp.setOffset(0, 0, 0);
					isEnd =  false;
					MyScreen.Prop1 = 9;
					isEnd2 = false;
				}
			} else {
				if (!isBegain) {
					
				tProp1 = new TextTureSp[26];
					int i = 0;
					int j;
					for (j = 0; j < tProp1.length; j++) {
						if (j > 12) {
							tProp1[i++] = new TextTureSp(Utils.getTosdcardImage(imgPath+"l"
									+ (j + 2)));
						} else {
							tProp1[i++] = new TextTureSp(Utils.getTosdcardImage(imgPath+"l"
									+ (j + 1)));
						}
						tProp1[j].setSize1(800, 480);
					
					} 
					if (isEnd2) {
						sp.setFrameSequence(tProp1, null);
						sp.setOffset(0, 0, 0);
						isEnd =  false;
						MyScreen.Prop1 = 9;
						isEnd2 = false;
					}
					
				}
			}
		}else {
			typeBuff =  typeBuff2;
			typeBuff2=-1;
			isEnd2 = true;
			MyScreen.Prop1 = -1;
			dispose2();
		}
	}
	/**
	 * Same steps as addProp1 for tProp2 at scale 2, with a zero offset and Prop1 set to 8.
	 */
	private void  addProp3(){
		if(typeBuff2==-1) {
			if (tProp2!=null) {

				if (isEnd2&&!isBegain) {
					sp.setFrameSequence(tProp2, null);
					sp.setOffset(0, 0, 0);
					isEnd =  false;
					isEnd2 = false;
					MyScreen.Prop1 = 8;
				}
			} else {
				if (!isBegain) {
					
					tProp2 = new TextTureSp[15];
					int i = 0;
					int j;
					for (j = 0; j < tProp2.length; j++) {
						tProp2[i++] = new TextTureSp(Utils.getTosdcardImage(imgPath+"a"
								+ (j + 2)));
						tProp2[i-1].setScale(2);
					}
					if (isEnd2) {
						sp.setFrameSequence(tProp2, null);
						sp.setOffset(0, 0, 0);
						isEnd =  false;
						isEnd2 = false;
						MyScreen.Prop1 = 8;
					}
					
				}
			}
		}else {
			typeBuff =  typeBuff2;
			typeBuff2=-1;
			isEnd2 = true;
			MyScreen.Prop1 = -1;
			dispose3();
		}
		
	}
	/**
	 * Same steps as addProp1 for tProp3, with a zero offset and Prop1 set to 7.
	 */
	private void addProp4(){
		if(typeBuff2==-1) {
			if (tProp3!=null) {

				if (isEnd2&&!isBegain) {
					sp.setFrameSequence(tProp3, null);
					sp.setOffset(0, 0, 0);
					isEnd =  false;
					MyScreen.Prop1 = 7;
					isEnd2 = false;
				}
				
				
			} else {
				if (!isBegain) {
					
					tProp3 = new TextTureSp[13];
					int i = 0;
			int 	j;
			for (j = 0; j < tProp3.length; j++) {
				tProp3[i++] = new TextTureSpUp(Utils.getTosdcardImage(imgPath+"g"
						+ (j + 1)));
			}
			if (isEnd2) {
				sp.setFrameSequence(tProp3, null);
				sp.setOffset(0, 0, 0);
				isEnd =  false;
				MyScreen.Prop1 = 7;
				isEnd2 = false;
			}
			
				}
			}
		}else {
			typeBuff =  typeBuff2;
			typeBuff2=-1;
			isEnd2 = true;
			MyScreen.Prop1 = -1;
			dispose3();
		}
	}

	/**
	 * 
	 * @param b
	 *            攻击范围矩形，与其相交的NPC受到攻击
	 * @param atk
	 *            英雄随机攻击力的倍率
	 * @param atkBase
	 *            道具的附加攻击
	 * @param isStop
	 *            传给NPC受击方法的标志
	 */
	private void propAtkNpc(RectF b, float atk,float atkBase, boolean isStop) {
		// setNpc must have been called before the first attack frame, because the loop walks the
		// array directly.
		for (NpcAction cc : npc) {
			if (Utils.isRectF(b, cc.getNpcRectF())) {
				// Damage is the negated sum of a random value from Utils.getRandom over the hero's
				// attack range times atk, plus atkBase; a value of 100 with atk 2.0 and base 400
				// gives -600.
				cc.setActionByAtk(isStop, (byte) 0,
						-(Utils.getRandom(HeroData.heroAtkMin, HeroData.heroAtkMax)*atk+atkBase));
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The sprite is painted only while a prop runs; when idle, each draw instead moves the
		// loading and queue steps forward.
		if (isBegain) {
			sp.paint(canvas);
		} else {
			addProp();
		}
	}

	@Override
	public void deal() {
		// Does nothing unless setBegain has started a prop.
		if (isBegain)
			switch (type) {
			case TYPE1:
				dealProp1();
				break;
			case TYPE2:
				dealProp2();
				break;
			case TYPE3:
				dealProp3();
				break;
			case TYPE4:
				dealProp4();
				break;
			}
	}

	/**
	 * Returns -1 when no prop runs.
	 */
	public byte getType() {
		return type;
	}

	// 设置道具开始
	void setBegain(float baseX, float baseY, byte ori) {
		setProp(baseX, baseY, ori);
	}

	public void setMove(float a, float b) {
		sp.move(a, b);
	}

	/**
	 * Set when addType arms a type, and cleared once the sprite is prepared or TYPE1 starts.
	 */
	private boolean isEnd;
	public void setNpc(NpcAction[] npc) {
		this.npc = npc;
	}
}
