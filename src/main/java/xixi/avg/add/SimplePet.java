/*
 * A pet sprite that enters from a random screen edge and follows the hero. setSprite picks the
 * frames and the entry side. Each call to deal counts ticks and acts on every seventh: it moves
 * the pet toward a target point on the hero's sprite, one step per axis, and either advances or
 * resets the animation. draw paints a shadow texture for pets 2 and 3, then the pet for pets 1 to
 * 4. dealMoveMap shifts the pet along with the map.
 */
package xixi.avg.add;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class SimplePet {
	/**减速半径*/
	private static final float WIDTH = 100F;
	/**普通移动*/
	private float fastStep = 14F;
	/**靠近时移动*/
	private float slowStep = 5F;
	
	private int pet;// 1--4
	
	private float widthA = 99F;
	private float heightA = 71F;
	
	private float widthB = 180F;
	private float heightB = 182F;

	private final BitmapsSprite sprite = new BitmapsSprite();

	/**
	 * pet 1--4
	 * 
	 * @param sps
	 * @param pet
	 */
	public void setSprite(TextTureSp[] sps, int pet) {
		this.pet = pet;
		this.sprite.setFrameSequence(sps);
		// Pets 1 and 2 only ask for 0 or 1, so they enter from the left or the right; other pets
		// may also get the top or bottom cases.
		int i = Utils.getRandom(0, 3);
		if (pet == 1 || pet == 2) {
			i = Utils.getRandom(0, 1);
		}
		switch (i) {
		case 0:
			// Left entry sets turn false and right entry sets it true; the top and bottom cases
			// leave turn as it was.
			sprite.setPosition(-200, 200);// 左边进场
			sprite.setTurn(false);
			break;
		case 1:
			sprite.setPosition(1000, 200);
			sprite.setTurn(true);
			break;
		case 2:
			sprite.setPosition(400, -200);
			break;
		case 3:
			sprite.setPosition(400, 600);
			break;
		}

	}

	public void draw(Canvas canvas) {
		if (sprite != null) {
			switch (pet) {
			case 2:
				// 180 / 4 is integer division, so the shadow is drawn 45 pixels below the sprite's
				// y.
				MyScreen.petShader[0].drawTexture(canvas, sprite.getX(), sprite
						.getY() + 180 / 4);
				break;
			case 3:
				MyScreen.petShader[1].drawTexture(canvas, sprite.getX(), sprite
						.getY() + 180 / 4);
				break;
			}

			if (pet > 0 && pet <= 4) {
				sprite.paint(canvas);
			}

		}
	}

	private int sleepCounter = 0;

	/**
	 * 追踪人物
	 * 
	 * @param hero
	 */
	public void deal(HeroPlayer hero) {
		boolean c = true;// 默认在动的
		int xx = 0;
		int yy = 0;
		
		int turnXAdd=0;
		int addX=0;
		
		// Per-pet offsets. addX is subtracted from the sprite x to get left, yy is subtracted from
		// y to get top, xx moves left to the centre, and turnXAdd widens the gap when the hero
		// faces right. For pet 2 at (300, 200): left is 330, top is 80, and the centre is (357,
		// 116).
		switch (pet) {
		case 1:
			xx = 12;
			yy = 0;
			addX=-10;
			turnXAdd=60;
			break;
		case 2:
			xx = 27;
			yy = 120;
			
			turnXAdd=75;
			addX=-30;
			break;
		case 3:
			xx = 22;
			yy = 120;
			
			turnXAdd=60;
			addX=-20;
			break;
		case 4:
			xx = 28;
			yy = 0;
			
			turnXAdd=30;
			addX=-20;
			break;
		}

		if (sprite != null) {
			// The counter is compared before it increments, so the body runs on the seventh call
			// and the count then restarts at 0.
			if (sleepCounter++ == 6) {
				sleepCounter = 0;
				float left = (sprite.getX() - addX);
				float top = (sprite.getY() - yy);
				

				BitmapsSprite s = hero.getSprite();
				float x1 = s.getX();
				float y1 = s.getY();
				
				float centreX=left+xx;
				float centreY=top+36F;

				float heroCentreX=hero.center_x;

				boolean isRightTurn = hero.isTurn();
				
				// For the pet 2 example, this box spans x 257 to 457 and y 16 to 216.
				pf.set(centreX-WIDTH, centreY-WIDTH, centreX+WIDTH, centreY+WIDTH);
				//在面向左时
				if (!isRightTurn) {
					if (centreX < heroCentreX) {
						sprite.setTurn(false);
					}
					// 在右边
					if (left > x1) {
						// Inside the box the pet steps by 5. If one more step would reach or pass
						// the target, c is cleared, and the pet stops and shows frame 0.
						if(pf.contains(x1, y1)){
							if ((left - slowStep) > x1) {
								sprite.move(-slowStep, 0);
							} else {
								c = false;
							}
						}else{
							// Outside the box the step is 14. A step that would overshoot is
							// skipped, but c stays true, so the pet keeps animating.
							if ((left - fastStep) > x1) {
								sprite.move(-fastStep, 0);
							}
						}
					} else if (left < x1) {
						// 在左边
						
						
						if(pf.contains(x1, y1)){
							if ((left + slowStep) < x1) {
								sprite.move(slowStep, 0);
							} else {
								c = false;
							}
						}else{
							if ((left + fastStep) < x1) {
								sprite.move(fastStep, 0);
							}
						}
					}
									
					// The vertical moves never clear c, so only horizontal closeness stops the
					// animation.
					if (top > y1) {
						if(pf.contains(x1, y1)){
							if ((top - slowStep) > y1) {
								sprite.move(0, -slowStep);
							}
						}else{
							if ((top - fastStep) > y1) {
								sprite.move(0, -fastStep);
							}
						}
					} else if (top < y1) {
						if(pf.contains(x1, y1)){
							if ((top + slowStep) < y1) {
								sprite.move(0, slowStep);
							}
						}else{
							if ((top + fastStep) < y1) {
								sprite.move(0, fastStep);
							}
						}
					}
				} else {
					// When the hero faces right, the target x shifts right by widthB (180) plus
					// turnXAdd. For pet 1 with the hero at x 200, the target is 440. The
					// containment tests below use this shifted x.
					x1=x1+widthB+turnXAdd;
					if (centreX > heroCentreX) {
						sprite.setTurn(true);
					}
					// 在右边
					if (left > x1) {
						if(pf.contains(x1, y1)){
							if ((left - slowStep) > x1) {
								sprite.move(-slowStep, 0);
							} else {
								c = false;
							}
						}else{
							if ((left - fastStep) > x1) {
								sprite.move(-fastStep, 0);
							}
						}
					} else if (left < x1) {
						// 在左边
						
						if(pf.contains(x1, y1)){
							if ((left + slowStep) < x1) {
								sprite.move(slowStep, 0);
							} else {
								c = false;
							}
						}else{
							if ((left + fastStep) < x1) {
								sprite.move(fastStep, 0);
							}
						}
					}
					
					if (top > y1) {
						if(pf.contains(x1, y1)){
							if ((top - slowStep) > y1) {
								sprite.move(0, -slowStep);
							}
						}else{
							if ((top - fastStep) > y1) {
								sprite.move(0, -fastStep);
							}
						}
					} else if (top < y1) {
						if(pf.contains(x1, y1)){
							if ((top + slowStep) < y1) {
								sprite.move(0, slowStep);
							}
						}else{
							if ((top + fastStep) < y1) {
								sprite.move(0, fastStep);
							}
						}
					}
				}
				
				// c is true unless a horizontal slow step was withheld in this tick.
				if (c) {
					sprite.NextFrame();
				} else {
					sprite.setFrame(0);
				}
			}

		}

	}
	
	/**
	 * Reused by deal on each acting tick, and read only there.
	 */
	final RectF pf=new RectF();

	public void dealMoveMap(float x, float y) {
		// This shifts the pet directly, without the seven-call throttle.
		sprite.move(x, y);
	}
}
