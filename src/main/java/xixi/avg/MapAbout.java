/*
 * Holds static, package-shared state and tables for map scrolling and NPC spawning: screen scroll
 * thresholds with matching NPC counts, byte sequences of NPC kinds per stage, and spawn x
 * coordinates that are negative or lie at 900–1000. The random x tables are filled once at class
 * initialization, so they stay fixed while the process runs, whereas getX draws a new value on
 * each call and alternates sides.
 */
package xixi.avg;

import android.graphics.RectF;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyGame;

public class MapAbout {
	/*控制屏幕移动的全局变量*/
	static int screen = 0, map2Buffer, npcShow, mapWidth,screenNpc=-1,screenS=0;// 屏幕
	/////如果需要更改地图的NPC张数在这里修改
	static int[] screenList={0,100,250,550,900,1472,0},npcMaxList={3,4,3,4,5,3};
	/**
	 * Covers the whole screen, built once from MyGame's size when the class loads.
	 */
	final static RectF r = new RectF(0, 0, MyGame.SCREEN_W,
			MyGame.SCREEN_H );
	/*控制字母出生的NPC帧起始*/
	static int bigLikeSp1 = 5, bigLikeSp2 = bigLikeSp1 + 5,
			smLikeSp1 = 3, smLikeSp2 = smLikeSp1 + 4,mapMax;
	static TextTureSp arrows;
	/*控制列表路线和移动问题*/
	public static int map3_x;
	static boolean isMove,isFast;
	static int map2_x,fastTime,map2_m;
	static int npcCount;// 下一阶段要出现的Npc
	/**
	 * pass1Npc and pass1x both hold 25 entries.
	 */
	final static byte[] pass1Npc = {0,0,0,0,0,0,1,2,1,3,3,3,2,2,1,1,2,2,0,0,1,1,8,2,2};
	final static byte[] pass2Npc={1,1,2,4,1,4,1,2,2,2,1,1,2,1,4,1,4,1,2,1,4,1,1,2,4,4,9};
	/**
	 * Here both lists hold seven entries, the last threshold 1475 paired with a count of 1.
	 */
	static int[] screenList2={0,100,250,450,800,1000,1475},npcMaxList2={4,5,4,5,4,4,1};
	final static int[] pass1x={-120,-130, 810,-130, 830,-150, 920,-150, -120, 850, 900,
		-100, 820,-120, 820, 810,-120, 830,-140, 820, 830, 850,-200,-210, 400, };
	final static byte[] pass3Npc={5,5,0,2,0,0,3,2,2,7,7,7,7,2,5,3,2,0,5,5,2,7,0,7,3,7,0,5,7,5,12,5,5,5};
	final static byte[] pass4Npc={7,7,7,0,2,0,1,6,2,0,2,7,7,7,2,0,6,6,6,2,1,0,4,4,2,2,0,7,7,7,7,7};
	final static byte[] pass4Npca={0,2,4,1,7,1,6,6,6, 6, 6, 6, 6,0,0,0,0,0,0,0,1,1,1,1 ,1,1,1,2,2,2,2,2,2,2,4,4, 4, 4, 4, 4, 4,7,7,7,7,7,7,7,  10, 11};
	/**
	 * Each pair of lists matches in length: six entries here and eight in the 4a lists below.
	 */
	static int[] npcMaxList4={6,6,7,5,4,4},screenList4={0,200,350,600,800,978};
	static int[] npcMaxList4a={7,7,7,7,7,7,6,2},screenList4a={0,200,300,600,800,1000,1200,1472};
	static int[] npcMaxList3={5,6,4,5,4,6,4},screenList3={0,200,300,600,1000,1200,1475};
	
	/**
	 * Each element is drawn once: either a value from 150–250 negated or a value from 900–1000.
	 */
	final static int[] pass3x={ -( Utils.getRandom(150,250)),-( Utils.getRandom(150,250)),
		 Utils.getRandom(900,1000),Utils.getRandom(900,1000),
		 Utils.getRandom(900,1000),Utils.getRandom(900,1000),
		 Utils.getRandom(900,1000),-( Utils.getRandom(150,250)),
		 -( Utils.getRandom(150,250)), Utils.getRandom(900,1000),
		 Utils.getRandom(900,1000),-( Utils.getRandom(150,250)),
		 Utils.getRandom(900,1000), -( Utils.getRandom(150,250)),
		 Utils.getRandom(900,1000),  Utils.getRandom(900,1000),
		 -( Utils.getRandom(150,250)), -( Utils.getRandom(150,250)),
		 -( Utils.getRandom(150,250)), Utils.getRandom(900,1000),
		 Utils.getRandom(900,1000),  Utils.getRandom(900,1000),
		 -( Utils.getRandom(150,250)),-( Utils.getRandom(150,250)),
		  Utils.getRandom(900,1000),  Utils.getRandom(900,1000),
		  Utils.getRandom(900,1000), -( Utils.getRandom(150,250)),
		  Utils.getRandom(900,1000), -( Utils.getRandom(150,250)),
		  Utils.getRandom(900,1000),  Utils.getRandom(900,1000),
		 -( Utils.getRandom(150,250)), -( Utils.getRandom(150,250)),
		 -( Utils.getRandom(150,250)), Utils.getRandom(900,1000), 
		  Utils.getRandom(900,1000), Utils.getRandom(900,1000),
		 -( Utils.getRandom(150,250)), -( Utils.getRandom(150,250)),
		  Utils.getRandom(900,1000), Utils.getRandom(900,1000)};
	
	/**
	 * Same two ranges as pass3x, also drawn only once at class initialization.
	 */
	final static int[] pass2x={-( Utils.getRandom(150,250)), Utils.getRandom(900,1000), 
		-( Utils.getRandom(150,250)), Utils.getRandom(900,1000), 
		-( Utils.getRandom(150,250)), Utils.getRandom(900,1000), 
		-( Utils.getRandom(150,250)), Utils.getRandom(900,1000), 
		-( Utils.getRandom(150,250)), -( Utils.getRandom(150,250)), 
		 Utils.getRandom(900,1000), -( Utils.getRandom(150,250)), 
		 Utils.getRandom(900,1000), -( Utils.getRandom(150,250)), 
		 Utils.getRandom(900,1000), -( Utils.getRandom(150,250)), 
		 Utils.getRandom(900,1000),  Utils.getRandom(900,1000), 
		  -( Utils.getRandom(150,250)),-( Utils.getRandom(150,250)),
		 -( Utils.getRandom(150,250)), Utils.getRandom(900,1000), 
		  Utils.getRandom(900,1000), Utils.getRandom(900,1000), 
		 -( Utils.getRandom(150,250)),  Utils.getRandom(900,1000), 
		 -( Utils.getRandom(150,250)),-( Utils.getRandom(150,250)), 
		  Utils.getRandom(900,1000), Utils.getRandom(900,1000)};
	
	
	
	public static int getX(){
		
		// Alternates sides: the first call returns a value in 900–1000, the next one a negated
		// 150–250 value, then back again.
		if(xToggle==0){
			xToggle=1;
			return  Utils.getRandom(900,1000);
		}else{
			xToggle=0;
			return -( Utils.getRandom(150,250));
		}
	}
	/**
	 * Static, so the alternation carries on across every caller and stage.
	 */
	static int xToggle=0;
}
