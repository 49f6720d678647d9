/*
 * Holds the hero's combat stats and current HP, MP and Pp gauges as static state shared across the
 * game. ariHeroData works out the maxima, attack range, defense and regeneration from the level,
 * attribute bonus, weapon and pet in MyScene.data. The change methods then clamp the current
 * gauges and rescale MyScreen.sp_[0] (HP), sp_[1] (Pp) and sp_[2] (MP). MP and Pp thresholds
 * toggle the MyScreen skill flags, and resDataMp is the per-tick entry that drives both
 * regeneration timers.
 */
package xixi.avg.data;

import android.util.Log;

import xixi.avg.MyScreen;

import yc.hdsszj.app.yd.MyScene;

public class HeroData {
	//大招点
	public static final int HEROPOM=2199;
	//满招点
	public static final int HEROUPPOM=2200;
	//蓝魔点
	public static final int HEROMPM=20;
	/**英雄ATK属性浮动范围*/
	private static final int HEROATKMIN=60,HEROATKMAX=100;
	/**
	 * Per-grade attack increments used in ariHeroData: grade times 2 goes to the minimum and grade
	 * times 10 to the maximum.
	 */
	private static final int ADDATKMIN=2,ADDATKMAX=10;
	/**英雄攻击 最小值*/
	public static int heroAtkMin=HEROATKMIN;
	/**英雄攻击 最大值*/
	public static int heroAtkMax=HEROATKMAX;
	/**英雄HP属性浮动范围*/
	private static final int HEROHP=1500,HEROMP=100;
	/***英雄HP最小值*/
	public static float heroHpMin=HEROHP;
	/***英雄HP最大值*/
	private static int heroHpMax=HEROHP;
	/** 英雄气势 */
	public static float heroUpPom=0;
	/** 英雄魔力 */
	public static float heroMpMin=0;
	/** 英雄最大魔力*/
	private static int heroMpMax=HEROMP;
	/**英雄防御力*/
	private static final int DEF=5;
	/**英雄防御力*/
	public static int def=DEF;
	/** 英雄回复MP */
	private static int res=3;
	/** 英雄回复MP间隔时间 */
	private static int resTime=8;
	/** 英雄回复HP*/
	private static int resHp=2;
	/** 英雄回复HP间隔时间 */
	private static int resHpTime=4;
	/**英雄所得士气属性*/
	public static float moodsObtain=1;
	/**回复英雄魔法定时器*/
	private static int mpTickCounter=0;
	/**回复英雄血计时器*/
	private static int hpTickCounter=0;
	/**属性重新计算*/
	public static final  void ariHeroData(){
		//属性浮动值
		int attriNum=MyScene.data.attriNum;
		//英雄等级
		int heroGrade=MyScene.data.heroGrade;
		//英雄攻击值
		int attriATK=HEROATKMIN+ADDATKMIN*heroGrade+attriNum;
		//英雄最大攻击值
		int attriATKMax=HEROATKMAX+ADDATKMAX*heroGrade+attriNum;
		//英雄防御值
		int attriDef=DEF+attriNum+heroGrade*2;
		//英雄恢复蓝量
		int attriRes=1;
		//英雄恢复蓝量时间
		int attriResTime=10;
		//英雄最大HP值
		heroHpMax=HEROHP+heroGrade*50+attriNum*10;
		//英雄最大MP值
		int attriMpMax=HEROMP+attriNum*2;
		//初始化英雄回复HP
		if(MyScene.data.isUserUpGrade){
			// Upgraded users regenerate 20 HP every 3-period cycle instead of the default 2 every
			// 4; once set, these values stay for later calls.
			resHp=20;
			resHpTime=3;
		}
		// Weapon bonuses stack on the level-based values. Weapon 0 or any unlisted id leaves them
		// and moodsObtain unchanged. With grade 2, attriNum 3 and weapon 1, attack goes from
		// 67..123 to 97..168.
		switch(MyScene.data.userWeap){
		case 1:
			attriATK+=30;
			attriATKMax+=45;
			moodsObtain=1.1f;
			break;
		case 2:
			attriATK+=50;
			attriATKMax+=55;
			moodsObtain=1.2f;
			attriMpMax+=100;
			break;
		case 3:
			attriATK+=80;
			attriATKMax+=80;
			attriDef+=20;
			moodsObtain=1.3f;
			break;
		case 4:
			attriATK+=120;
			attriATKMax+=135;
			moodsObtain=1.8f;
			break;
		case 5:
			attriATK+=180;
			attriATKMax+=200;
			attriRes+=4;
			attriResTime+=4;
			moodsObtain=1.5f;
			break;
		default:break;
		}
		// The pet helpers return a whole scaled value, not just an increment, so += more than
		// doubles attack. The compound assignment narrows the float sum to int: with pet 1 at
		// level 0 and attack 97, 97*1.15+5=116.55 and the sum 213.55 is stored as 213.
		switch(MyScene.data.petNum){
		case 1:
			attriATK+=getPetAtk(attriATK);
			attriATKMax+=getPetAtk(attriATKMax);
			break;
		case 2:
			attriATK+=getPet2Atk(attriATK);
			attriATKMax+=getPet2Atk(attriATKMax);
			attriDef+=getPetDef(attriDef);
			break;
		case 3:
			int isAdd=MyScene.data.petNum3;
			attriATK+=getPet3Atk(attriATK);
			attriATKMax+=getPet3Atk(attriATKMax);
			attriRes+=5+2*isAdd;
			attriResTime+=isAdd*1;
			attriMpMax+=60*isAdd;
			break;
		case 4:
			int isAdd2=MyScene.data.petNum4;
			attriATK+=getPet4Atk(attriATK);
			attriATKMax+=getPet4Atk(attriATKMax);
			// 4+1.5*isAdd2 is added as a float and truncated, so isAdd2=1 gives 5.5 and res grows
			// by 5.
			attriRes+=4+1.5f*isAdd2;
			attriResTime+=isAdd2;
			attriMpMax+=35*isAdd2;
			attriDef+=getPet4Def(attriDef);
			break;
		}
		heroAtkMin=attriATK;
		heroAtkMax=attriATKMax;
		def=attriDef;
		res=attriRes;
		resTime=attriResTime;
		heroMpMax=attriMpMax;
		//改变HP量
		MyScreen.sp_[0].setScale(heroHpMin/heroHpMax, 1);
		//改变MP量
		MyScreen.sp_[2].setScale(heroMpMin/heroMpMax, 1);
		//改变气势量
		chagePp(0);
		// Calling with 0 re-clamps the current values into the new maxima and refreshes the bars
		// and skill flags. If HP is already 0, chageHp(0) still takes the <=0 branch and adds 1000
		// Pp.
		chageHp(0);
		chageMp(0);
	}
	/**
	 * HP改变量 value负为减 正为加
	 * @param value
	 */
	public static final void chageHp(int value){ 
		// Reaching zero HP grants 1000 Pp.
		if(heroHpMin+value<=0){
			heroHpMin=0;
			chagePp(1000);
		}else if((heroHpMin+value)>=heroHpMax){heroHpMin=heroHpMax;
		}else{
			heroHpMin+=value;
		}
		// Damage also builds Pp at twice its size, so a value of -30 adds 60 Pp.
		if(value<0){
			Log.w("SP","======"+value);
			chagePp(-value*2);
		}
		MyScreen.sp_[0].setScale(heroHpMin/heroHpMax, 1);
	}
	public static final void chageHps(float value){ 
		// The value is a fraction of max HP, so -0.1 with a max of 1630 removes 163. Unlike
		// chageHp, this adds no Pp.
		float valuej=value*heroHpMax;
		if(heroHpMin+valuej<=0){heroHpMin=0;
		}else if((heroHpMin+valuej)>=heroHpMax){heroHpMin=heroHpMax;
		}else{
			heroHpMin+=valuej;
		}
		MyScreen.sp_[0].setScale(heroHpMin/heroHpMax, 1);
	}
	/**
	 * MP改变量 value负为减 正为加
	 * @param value
	 */
	public static final void chageMp(int value){
		if(heroMpMin+value<0){heroMpMin=0;
		}else if((heroMpMin+value)>=heroMpMax){heroMpMin=heroMpMax;
		}else{
			heroMpMin+=value;
		}
		// MP of 20 or more sets MyScreen.skill2, which is the flag setSpShow1 writes.
		if(heroMpMin>=HEROMPM)setSpShow1(true);
		else setSpShow1(false);
		MyScreen.sp_[2].setScale(heroMpMin/heroMpMax, 1);
	}
	/**
	 * MP改变量 value负为减 正为加
	 * @param value
	 */
	public static final void chageMps(float value){ 
		// The value is a fraction of max MP, so 0.5 with a max of 106 adds 53.
		float valuej=value*heroMpMax;
		if(heroMpMin+valuej<0){heroMpMin=0;
		}else if((heroMpMin+valuej)>=heroMpMax){heroMpMin=heroMpMax;
		}else{
			heroMpMin+=valuej;
		}
		if(heroMpMin>=HEROMPM)setSpShow1(true);
		else setSpShow1(false);
		MyScreen.sp_[2].setScale(heroMpMin/heroMpMax, 1);
	}
	/**
	 * Pp改变量 value负为减 正为加
	 * @param value
	 */
	public static final void chagePp(int value){
		if(heroUpPom+value<0){heroUpPom=0;
		}else if((heroUpPom+value)>=HEROUPPOM){heroUpPom=HEROUPPOM;
		}else{
			heroUpPom+=value;
		}
		Log.e("Pp",heroUpPom+"======"+value);
		if(heroUpPom>HEROUPPOM){heroUpPom=HEROUPPOM;}
			// Pp caps at 2200 and skill1 needs 2199, so the flag is set only when the gauge is
			// within 1 of full.
			if(heroUpPom>=HEROPOM)setSpShow2(true);
		else setSpShow2(false);
		MyScreen.sp_[1].setScale(heroUpPom/HEROUPPOM, 1);
	}
	/**
	 * Pp改变量 value负为减 正为加
	 * @param value
	 */
	public static final void chagePps(float value){ 
		// The value is a fraction of the 2200 cap, so 0.5 adds 1100.
		heroUpPom+=value*HEROUPPOM;
		if(heroUpPom>HEROUPPOM){heroUpPom=HEROUPPOM;}
		if(heroUpPom>=HEROPOM){setSpShow2(true);}
		else {setSpShow2(false);}
		MyScreen.sp_[1].setScale(heroUpPom/HEROUPPOM, 1);}
	/**
	 * 初始化Hp、Pp、Mp
	 */
	public static void dealData(){
		//初始化HP
		heroHpMin=heroHpMax;
		//初始化PP
		heroUpPom=0;
		//初始化MP
		heroMpMin=0;
		// Uses heroHpMax as already set by ariHeroData. MP is 0 here, so this clears skill2. No
		// bar is rescaled.
		if(heroMpMin>=HEROMPM)setSpShow1(true);
		else setSpShow1(false);
		//初始化防御力
		def=0;
	}
	/**获取宠物1 攻击值*/
	private static float getPetAtk(int ATTRDATA) {
		float atkAdd=0;
		switch(MyScene.data.petNum1){
		case 0:atkAdd=ATTRDATA*1.15f+5;break;
		case 1:atkAdd=ATTRDATA*1.25f+15;break;
		case 2:atkAdd=ATTRDATA*1.35f+40;break;
		case 3:atkAdd=ATTRDATA*1.5f+70;break;
		// Levels 0 to 3 use fixed factors and higher levels use this formula: level 4 with attack
		// 100 gives 100*1.25+42=167.
		default:	atkAdd=ATTRDATA*(0.65f+MyScene.data.petNum1*0.15f)+MyScene.data.petNum1*8+10;break;
	}
		return atkAdd;
	}
	/**获取宠物2 防御值*/
	private static float getPetDef(int DEFDATA) {
		float atkAdd=0;
		switch(MyScene.data.petNum2){
		case 0:atkAdd=DEFDATA*0.3f+25;break;
		case 1:atkAdd=DEFDATA*0.4f+35;break;
		case 2:atkAdd=DEFDATA*0.5f+40;break;
		case 3:atkAdd=DEFDATA*0.6f+60;break;
		// Level 4 with defense 20 gives 20*0.9+40=58.
		default:	atkAdd=DEFDATA*(0.5f+MyScene.data.petNum2*0.1f)+MyScene.data.petNum2*5+20;break;
	}
		return atkAdd;
	}
	/**获取宠物4 防御值*/
	private static float getPet4Def(int DEFDATA) {
		float atkAdd=0;
		switch(MyScene.data.petNum4){
		case 0:atkAdd=DEFDATA*0.15f+10;break;
		case 1:atkAdd=DEFDATA*0.2f+15;break;
		case 2:atkAdd=DEFDATA*0.3f+20;break;
		case 3:atkAdd=DEFDATA*0.4f+30;break;
		default:	atkAdd=DEFDATA*(0.5f+MyScene.data.petNum4*0.1f)+MyScene.data.petNum4*5+20;break;
	}
		return atkAdd;
	}
	/**获取宠物2 攻击值*/
	private static float getPet2Atk(int ATTRDATA) {
		float atkAdd=0;
		switch(MyScene.data.petNum2){
		case 0:atkAdd=ATTRDATA*1.02f+2;break;
		case 1:atkAdd=ATTRDATA*1.05f+4;break;
		case 2:atkAdd=ATTRDATA*1.1f+10;break;
		case 3:atkAdd=ATTRDATA*1.2f+20;break;
		default:	atkAdd=ATTRDATA*(0.45f+MyScene.data.petNum2*0.1f)+MyScene.data.petNum2*20+20;break;
	}
		return atkAdd;
	}
	/**获取宠物3 攻击值*/
	private static float getPet3Atk(int ATTRDATA) {
		float atkAdd=0;
		switch(MyScene.data.petNum3){
		case 0:atkAdd=ATTRDATA*1.01f+10;break;
		case 1:atkAdd=ATTRDATA*1.02f+20;break;
		case 2:atkAdd=ATTRDATA*1.03f+40;break;
		case 3:atkAdd=ATTRDATA*1.05f+80;break;
		default:	atkAdd=ATTRDATA*(0.45f+MyScene.data.petNum3*0.1f)+MyScene.data.petNum3*20+20;break;
	}
		return atkAdd;
	}
	/**获取宠物4 攻击值*/
	private static float getPet4Atk(int ATTRDATA) {
		float atkAdd=0;
		switch(MyScene.data.petNum4){
		case 0:atkAdd=ATTRDATA*1.08f+20;break;
		case 1:atkAdd=ATTRDATA*1.15f+30;break;
		case 2:atkAdd=ATTRDATA*1.26f+40;break;
		case 3:atkAdd=ATTRDATA*1.3f+100;break;
		default:	atkAdd=ATTRDATA*(0.45f+MyScene.data.petNum4*0.1f)+MyScene.data.petNum4*20+20;break;
	}
		return atkAdd;
	}
	//定时回复英雄MP
	public static void resDataMp(){
		// The post-increment fires on the call where the counter has already reached resTime*100,
		// so resTime 10 grants res MP once every 1001 calls, and the counter then resets.
		if(mpTickCounter++>=resTime*100){
			mpTickCounter=0;
		HeroData.chageMp(res);}
		// The HP timer advances on every call, so ticking this method alone drives both
		// regenerations.
		resDataHp();
	}
	/**
	 * 定时回复HP
	 */
	public static void resDataHp(){
		if(hpTickCounter++>=resHpTime*100){
			hpTickCounter=0;
		HeroData.chageHp(resHp);}
	}
	/**
	 * Stores the value as given, without clamping, then refreshes the bar and flag.
	 */
	public static void setMp(int mp){
		heroMpMin=mp;
		MyScreen.sp_[2].setScale(heroMpMin/heroMpMax, 1);
		if(heroMpMin>=HEROMPM)setSpShow1(true);
		else setSpShow1(false);
	}
	public static void setHp(int hp){
		heroHpMin=hp;
		MyScreen.sp_[0].setScale(heroHpMin/heroHpMax, 1);
	}
	public static void setSp(int sp){
		heroUpPom=sp;
			if(heroUpPom>=HEROPOM)setSpShow2(true);
		else setSpShow2(false);
		MyScreen.sp_[1].setScale(heroUpPom/HEROUPPOM, 1);
	}
	private static final void setSpShow1(boolean isShow){
		MyScreen.skill2=isShow;
	}
	private static final void setSpShow2(boolean isShow){
		MyScreen.skill1=isShow;
	}
}
