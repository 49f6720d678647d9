/*
 * Builds enemies and bosses and rolls their random hit points and attack from the stage counters
 * in MyScene.data. getNpc creates the subclass for a type byte, places it and sets its stats
 * through setNpcGrade. setData rolls the same kind of numbers again for an NPC that already
 * exists, keyed by its npcName. Both read MyScene.data.pass and onPass when called, so the stats
 * follow whatever those hold at that moment.
 */
package xixi.avg.npc;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

public class NpcManager {
	/**
	 * 在这里选择生成哪一个NPC
	 * @param type
	 * @param hero
	 * @param x
	 * @param y
	 * @return
	 */
	public final static NpcAction getNpc(byte type,HeroPlayer hero,float x,float y){
		// Stays null when type matches no case, so callers get null for an unknown type.
		NpcAction npc = null;
		boolean isB = MyScene.data.pass == 2;
		
		switch(type){
		case NpcData.NPC1:
			// Hit points scale twice: the random base range rises by 100 per pass, and the result
			// is multiplied by 1 + 0.3 per onPass and then truncated by the int cast. With pass 1
			// and onPass 2 the base lies around 700 to 800 and the multiplier is 1.6, so a base of
			// 750 gives 1200.
			int hp=(int)(Utils.getRandom(100*MyScene.data.pass + 600,100*MyScene.data.pass + 800 )*(MyScene.data.onPass*0.3f+1)*(1-(isB?0:0)));
			int ak=(int)(Utils.getRandom(2*MyScene.data.pass + 22,2*MyScene.data.pass + 28)*(MyScene.data.onPass*0.08f+1)*(1-(isB?0:0)));
			// The same hp goes in as both of the first two arguments, and the last argument is
			// attack times 1.5, truncated, so ak 25 gives 37.
			npc= new Npc1(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak, (int)(ak*1.5f));
			break;
		case NpcData.NPC2:
			// hp and ak were declared in the NPC1 case and share the scope of the whole switch
			// block, so this case and every later one assign to them without declaring them again.
			hp=(int)(Utils.getRandom(150*MyScene.data.pass + 1100,150*MyScene.data.pass + 1200)*(MyScene.data.onPass*0.22f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(1*MyScene.data.pass + 15,1*MyScene.data.pass + 22)*(MyScene.data.onPass*0.1f+1)*(1-(isB?0:0)));
			npc= new Npc2(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak, (int)(ak*1.5f));
			break;
		case NpcData.NPC3:
			hp=(int)(Utils.getRandom(140*MyScene.data.pass + 800,140*MyScene.data.pass + 1000)*(MyScene.data.onPass*0.24f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(3*MyScene.data.pass + 35,3*MyScene.data.pass + 40)*(MyScene.data.onPass*0.15f+1)*(1-(isB?0:0)));
			npc= new Npc3(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak,ak );
			break;
		case NpcData.NPC4:
			hp=(int)(Utils.getRandom(400*MyScene.data.pass +1900,400*MyScene.data.pass + 2600)*(MyScene.data.onPass*0.34f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(4*MyScene.data.pass + 30,4*MyScene.data.pass + 35)*(MyScene.data.onPass*0.1f+1)*(1-(isB?0:0)));
			npc= new Npc4(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak,ak );
			break;
		case NpcData.NPC5:
			hp=(int)(Utils.getRandom(150*MyScene.data.pass +1900,150*MyScene.data.pass + 2000)*(MyScene.data.onPass*0.2f+1)*(1-(isB?0:0)));
			// NPC5 attack ignores pass and grows only through onPass, at 0.24 per step.
			ak=(int)(Utils.getRandom(50,55)*(MyScene.data.onPass*0.24f+1)*(1-(isB?0:0)));
			npc= new Npc5(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak, (int)(ak*1.5f));
			break;
		case NpcData.NPC6:
			// NPC6 and NPC7 use fixed ranges that do not depend on pass, and both stats are scaled
			// by 1 + 0.12 per onPass.
			hp=(int)(Utils.getRandom(2500, 3000)*(1+0.12f*MyScene.data.onPass));
			ak=(int)(Utils.getRandom(60, 80)*(1+0.12f*MyScene.data.onPass));
			npc= new Npc6(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak,ak );
			break;
		case NpcData.NPC7:
			hp=(int)(Utils.getRandom(3500, 3600)*(1+0.12f*MyScene.data.onPass));
			ak=(int)(Utils.getRandom(20, 30)*(1+0.12f*MyScene.data.onPass));
			npc= new Npc7(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak,(int)(ak*1.5f) );
			break;
		case NpcData.NPC8:
			hp=(int)(Utils.getRandom(160*MyScene.data.pass +1300,160*MyScene.data.pass + 1500)*(MyScene.data.onPass*0.2f+1));
			ak=(int)(Utils.getRandom(20,30)*(MyScene.data.onPass*0.2f+1));
			// NPC8 passes double its attack as the last argument, where most other types pass ak
			// or 1.5 times ak.
			npc= new Npc8(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak, 2*ak);
			break;
		case NpcData.boss1:
			hp=(int)(Utils.getRandom(9500, 10000)*(MyScene.data.onPass*0.3f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(90, 95)*(MyScene.data.onPass*0.12f+1)*(1-(isB?0:0)));
			// There is no setPosition call here, so x and y are not applied to this boss; boss2
			// and boss5 are built the same way.
			npc = new Boss1(hero,type).setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss2:
			hp=(int)(Utils.getRandom(17500, 19500)*(MyScene.data.onPass*0.4f+1));
			ak=(int)(Utils.getRandom(120, 140)*(MyScene.data.onPass*0.13f+1));
			npc = new Boss2(hero,type).setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss3:
			hp=(int)(Utils.getRandom(12500, 17600)*(MyScene.data.onPass*0.22f+1));
			ak=(int)(Utils.getRandom(80, 80)*(MyScene.data.onPass*0.22f+1));
			npc = new Boss3(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss4:
			hp=(int)(Utils.getRandom(12800, 19000)*(MyScene.data.onPass*0.2f+1));
			ak=(int)(Utils.getRandom(80, 80)*(MyScene.data.onPass*0.2f+1));
			npc = new Boss4(hero,type).setPosition(x, y).setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss5:
			hp=(int)(Utils.getRandom(30800, 30900)*(MyScene.data.onPass*0.3f+1));
			ak=(int)(Utils.getRandom(120, 150)*(MyScene.data.onPass*0.2f+1));
			npc = new Boss5(hero,type).setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.PROP://移动式道具
			// The prop takes its position through its constructor and gets no stats.
			npc = new PropNpc(hero,x,y);
			break;
		}
		return npc;
	}
	/**
	 * 对当前的npc数值进行重新编辑
	 * @param npc
	 */
	public static void setData(NpcAction npc){
		// npc must not be null, because its npcName is read directly.
		boolean isB = MyScene.data.pass == 2;
		// Types with no case here, such as PROP, leave npc unchanged.
		switch(npc.npcName){
		case NpcData.NPC1:
			int hp=(int)(Utils.getRandom(100*MyScene.data.pass + 600,100*MyScene.data.pass + 800 )*(MyScene.data.onPass*0.3f+1)*(1-(isB?0:0)));
			int ak=(int)(Utils.getRandom(2*MyScene.data.pass + 22,2*MyScene.data.pass + 28)*(MyScene.data.onPass*0.08f+1)*(1-(isB?0:0)));
			npc.setNpcGrade(hp, hp, ak, (int)(ak*1.5f));
			break;
		case NpcData.NPC2:
			hp=(int)(Utils.getRandom(150*MyScene.data.pass + 1100,150*MyScene.data.pass + 1200)*(MyScene.data.onPass*0.22f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(1*MyScene.data.pass + 15,1*MyScene.data.pass + 22)*(MyScene.data.onPass*0.1f+1)*(1-(isB?0:0)));
			npc.setNpcGrade(hp, hp, ak, (int)(ak*1.5f));
			break;
		case NpcData.NPC3:
			hp=(int)(Utils.getRandom(140*MyScene.data.pass + 800,140*MyScene.data.pass + 1000)*(MyScene.data.onPass*0.24f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(3*MyScene.data.pass + 35,3*MyScene.data.pass + 40)*(MyScene.data.onPass*0.15f+1)*(1-(isB?0:0)));
			npc.setNpcGrade(hp, hp, ak,ak );
			break;
		case NpcData.NPC4:
			// NPC4's hp range here runs from 400*pass + 1300 to 400*pass + 1600, below the range
			// in getNpc, so rolling an existing NPC4 again gives lower hp than spawning one. The
			// boss1 to boss4 ranges here also differ from those in getNpc.
			hp=(int)(Utils.getRandom(400*MyScene.data.pass +1300,400*MyScene.data.pass + 1600)*(MyScene.data.onPass*0.34f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(4*MyScene.data.pass + 30,4*MyScene.data.pass + 35)*(MyScene.data.onPass*0.1f+1)*(1-(isB?0:0)));
			npc.setNpcGrade(hp, hp, ak,ak );
			break;
		case NpcData.NPC5:
			hp=(int)(Utils.getRandom(150*MyScene.data.pass +1900,150*MyScene.data.pass + 2000)*(MyScene.data.onPass*0.2f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(50,55)*(MyScene.data.onPass*0.24f+1)*(1-(isB?0:0)));
			npc.setNpcGrade(hp, hp, ak, (int)(ak*1.5f));
			break;
		case NpcData.boss1:
			hp=(int)(Utils.getRandom(10500, 12000)*(MyScene.data.onPass*0.3f+1)*(1-(isB?0:0)));
			ak=(int)(Utils.getRandom(90, 95)*(MyScene.data.onPass*0.12f+1)*(1-(isB?0:0)));
			npc.setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss2:
			hp=(int)(Utils.getRandom(12500, 13500)*(MyScene.data.onPass*0.4f+1));
			ak=(int)(Utils.getRandom(120, 140)*(MyScene.data.onPass*0.13f+1));
			npc.setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss3:
			hp=(int)(Utils.getRandom(7500, 7600)*(MyScene.data.onPass*0.22f+1));
			ak=(int)(Utils.getRandom(80, 80)*(MyScene.data.onPass*0.22f+1));
			npc.setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss4:
			hp=(int)(Utils.getRandom(8800, 9000)*(MyScene.data.onPass*0.2f+1));
			ak=(int)(Utils.getRandom(80, 80)*(MyScene.data.onPass*0.2f+1));
			npc.setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.boss5:
			hp=(int)(Utils.getRandom(30800, 30900)*(MyScene.data.onPass*0.3f+1));
			ak=(int)(Utils.getRandom(120, 150)*(MyScene.data.onPass*0.2f+1));
			npc.setNpcGrade(hp, hp, ak,ak);
			break;
		case NpcData.NPC6:
			hp=(int)(Utils.getRandom(2500, 3000)*(1+0.12f*MyScene.data.onPass));
			ak=(int)(Utils.getRandom(60, 80)*(1+0.12f*MyScene.data.onPass));
			npc.setNpcGrade(hp, hp, ak,ak );
			break;
		case NpcData.NPC7:
			hp=(int)(Utils.getRandom(3500, 3600)*(1+0.12f*MyScene.data.onPass));
			ak=(int)(Utils.getRandom(20, 30)*(1+0.12f*MyScene.data.onPass));
			npc.setNpcGrade(hp, hp, ak,(int)(ak*1.5f) );
			break;
		case NpcData.NPC8:
			hp=(int)(Utils.getRandom(160*MyScene.data.pass +1300,160*MyScene.data.pass + 1500)*(MyScene.data.onPass*0.2f+1));
			ak=(int)(Utils.getRandom(20,30)*(MyScene.data.onPass*0.2f+1));
			npc.setNpcGrade(hp, hp, ak, 2*ak);
			break;
		}
	}
}
