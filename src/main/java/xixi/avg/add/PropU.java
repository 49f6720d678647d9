/*
 * A pickup item in a scene. It draws its own sprite until the hero touches it. It then plays a
 * pick animation at a fixed screen spot through a second sprite. On that animation's last frame it
 * marks itself finished and sets the first hero's isEnd2 flag. Every item built with the typed
 * constructor joins a static list, and dealReplace rebuilds the sprites of all listed items from
 * MyScreen.sp_.
 */
package xixi.avg.add;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.SSprite;
import xixi.avg.SimpleSprite;
import xixi.avg.npc.NpcAction;

public class PropU extends NpcAction {
	/**
	 * 道具的种类
	 */
	public final static byte PROP1 = 1;
	public final static byte PROP2 = 2;
	public final static byte PROP3 = 3;
	public final static byte PROP4 = 4;
	public final static byte PROP5 = 5;
	/**
	 * Shared by all instances: the typed constructor adds to it, and only deal1 removes from it.
	 */
	private static final ArrayList<PropU> list = new ArrayList<PropU>();
	/**
	 * 道具是否被拾取
	 */
	private boolean isPick;
	/**
	 * 是否结束
	 */
	private boolean isDiss;
	private SimpleSprite sprite;
	private BitmapsSprite bitmapSprite = new BitmapsSprite();
	private byte type;
	float x;
	float y;

	public PropU() {
		
	}
	
	public PropU(byte type, float start_x,float start_y){
		this.type=type;
		// The sprite index is type plus 9, so PROP1 uses sp_[10] and PROP5 uses sp_[14].
		sprite=new SSprite(MyScreen.sp_[type+9], 0);
		 sprite.setIsShow(true);
	     sprite.setPositionS(start_x, start_y);
	     x=sprite.getX();
	     y=sprite.getY();
	     sprite.setOnClick(MyScreen.sp_[type+9].getClick());
	     list.add(this);
	     // Runs after the add, so it rebuilds every registered item, including this one, at its
	     // stored x and negated y.
	     dealReplace();
	}
	
	public static void dealReplace() {
		for (PropU p : list) {
			float x = p.x;
			float y = p.y;
			// The stored x and y come from the constructor or from the latest draw, so each
			// rebuilt sprite starts from the last drawn spot.
			p.sprite = new SSprite(MyScreen.sp_[p.type + 9], 0);
			p.sprite.setOnClick(MyScreen.sp_[p.type + 9].getClick());
			p.sprite.setPositionS(x, -y);
		}
	}

	/**
	 * It advances the pick animation. On the last frame it removes this item from the shared list,
	 * so later dealReplace calls skip it. For PROP1 and PROP2 it also sets MyScreen.Prop2 to 4 or
	 * 5.
	 */
	public void deal1() {
		if (isPick && !isDiss) {
			bitmapSprite.NextFrame();
			if (bitmapSprite.isLastFrame()) {
				list.remove(this);
				HeroPlayer.ps[0].isEnd2 = true;
				isDiss = true;
				switch (type) {
				case PROP1:
					MyScreen.Prop2 = 4;
					break;
				case PROP2:
					MyScreen.Prop2 = 5;
					break;
				}
			}
		}
	}

	@Override
	public void deal() {
		// This is like deal1, but the item stays in the shared list and MyScreen.Prop2 is
		// untouched.
		if (!isDiss && isPick) {
			bitmapSprite.NextFrame();
			if (bitmapSprite.isLastFrame()) {
				isDiss=true;
				
				HeroPlayer.ps[0].isEnd2 = true;
				switch (type) {
				default:
					break;
				}
			}
		}
		
	}
	
	@Override
	public void initSound() {
	}

	/**
	 * 直接拾取道具，不加入主角的道具
	 */
	public void isHit1() {
		isDiss = false;
		bitmapSprite.setFrame(0);
		bitmapSprite.setFrameSequence(MyScreen.pick, null);
		// 385 is the same spot isHit(HeroPlayer) uses when the hero's addType returns false.
		bitmapSprite.setPosition(385, -34);
		isPick = true;
	}
	
	/**
	 * 直接拾取道具并加入主角的道具
	 */
	public void isHit() {
		isDiss = false;
		bitmapSprite.setFrame(0);
		bitmapSprite.setFrameSequence(MyScreen.pick, null);
		// The pick animation starts even when there is no hero array, but then nothing is added.
		if (HeroPlayer.ps != null) {
			HeroPlayer.ps[0].addType(type);
		}
		bitmapSprite.setPosition(310, -34);
		isPick = true;
	}

	@Override
	public void setDie(boolean isDie) {

	}

	@Override
	public void setMove(float speedX, float speedY) {
		sprite.move(speedX, speedY);
	}

	@Override
	public void draw(Canvas canvas) {
		if (!isDiss) {
			if (isPick) {
				bitmapSprite.paint(canvas);
			} else {

				if(sprite!=null){
					// It records the live position on each draw before the pickup.
					x = sprite.getX();
					y = sprite.getY();
					sprite.drawSprite(canvas);
				}
			}
		}
	}

	@Override
	public void playSound(int SoundName) {
		
	}
	
	/**
	 * 碰上主角
	 * @param hero
	 */
	public void isHit(HeroPlayer hero){
		if (!isPick) {
			RectF hero1 = hero.getHeroRectF();
			RectF hero2 = hero.getHeroShadow();
			// The hit box spans the hero's horizontal extent, from the shadow's top down to leg_y.
			RectF r = new RectF(hero1.left, hero2.top, hero1.right,hero.leg_y );

			if (sprite.isSprite(r)) {
				bitmapSprite.setFrame(0);
				isDiss = false;
				bitmapSprite.setFrameSequence(MyScreen.pick, null);
				
				// When addType returns true, the animation plays at 310. When it returns false,
				// the sprite's click fires and isDiss is set at once, so draw shows nothing and
				// deal never runs the animation.
				if(HeroPlayer.ps[0].addType(type)){
					bitmapSprite.setPosition(310, -34);
				}else{
					bitmapSprite.setPosition(385, -34);
					sprite.onClick(true);
					isDiss=true;
				}
				
				
				isPick = true;
				


				// 播放声音
				MyScreen.playPropSound(0);
			}
		}
	}

	public void setData(byte type) {
		this.type = type;
	}
}
