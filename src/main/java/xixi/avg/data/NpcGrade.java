/*
 * Holds an NPC's HP, max HP and two attack values, and keeps an optional SSprite bar scaled to
 * Hp/Hp_Max.
 */
package xixi.avg.data;

import xixi.avg.SSprite;

/**Npc的数据*/
public class NpcGrade{
	/**HP*/
	public float Hp=1000;
	/**HP最大值*/
	public int Hp_Max=1000;
	/**ATK*/
	public int ATK;
	/**ATK大招*/
	public int ATK_Bom;
	/**血量比例*/
	private SSprite hpT;
	public NpcGrade(SSprite hpT,float Hp, int Hp_Max, int ATK, int ATK_Bom) {
		super();
		this.Hp = Hp;
		this.Hp_Max = Hp_Max;
		this.ATK = ATK;
		this.ATK_Bom = ATK_Bom;
		this.hpT=hpT;
	}
	/**
	 * Stats keep their defaults (Hp 1000) until setHeroGrade is called.
	 */
	public NpcGrade(SSprite hpT) {
		super();
		this.hpT=hpT;
	}
	/**
	 * Clamps only at 0, so healing can exceed Hp_Max.
	 */
	public void changeHp(float hps){
		if(Hp+hps<0)Hp=0;
		else Hp+=hps;
		if(hpT!=null)hpT.setScale(Hp/Hp_Max, 1);
	}
	public void setHeroGrade(float Hp, int Hp_Max, int ATK, int ATK_Bom) {
		this.Hp = Hp;
		this.Hp_Max = Hp_Max;
		this.ATK = ATK;
		this.ATK_Bom = ATK_Bom;	
	}
	public void setSs(SSprite hpT){
		this.hpT=hpT;
	}
}
