/*
 * Holds every NPC and boss animation as public static arrays of TextTureSp frames, grouped per
 * character into Wait, Go, Atk, ByAtk, Down, Die and a few extra sets. Each loadNpcN or loadBossN
 * method picks one of two paths by testing whether that character's Wait array is null. When it is
 * null, the method allocates the arrays and builds new TextTureSp objects from image paths under
 * imgs/npc/. Otherwise it fetches the images again and pushes them into the existing objects with
 * setTextTureSp, so array and object identities stay the same. Many slots hold the same object so
 * one image lasts several frames. Each loader ends by raising its isEnd flag; the clean methods
 * lower the flags, pass the arrays to Utils.bitmapRecycle and null them, so the next load
 * allocates again.
 */
package xixi.avg.npc;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class NpcData
{
	/**
	 * Type codes: NPC1 to NPC8 take 0 to 7, the bosses take 8 to 12 and PROP takes 13, so the byte
	 * codes cover 0 to 13 with no gaps or duplicates.
	 */
	public static final byte NPC1=0;
	public static final byte NPC2=1;
	public static final byte NPC3=2;
	public static final byte NPC4=3;
	public static final byte NPC5=4;
	public static final byte NPC6=5;
	public static final byte NPC7=6;
	public static final byte NPC8=7;
	//道具
	public static final byte PROP=13;
	
	//boss
	public static final byte boss1=8;
	public static final byte boss2=9;
	public static final byte boss3=10;
	public static final byte boss4=11;
	public static final byte boss5=12;

	public static void addNpc(int npcType)
	{
	}
	
	//攻击偏移
	public static final int ATKX=40;
	public static final int ATKY=90;
	
	public static final int ATKX2=278;
	public static final int ATKY2=138;
	
	public static final int AX=-340;
	public static final int AY=68;
	
	public static final int BAX=-63;
	public static final int BAY=62;
	
	public static final int DX=-51;
	public static final int DY=117;
	
	public static final int AX2=-71;
	public static final int BAX2=-26;
	
	public static final int DX2=-225;
	
	public static final int DDX=-12;
	public static final int DDX2=-104;
	
	public static final int LEGX3=24;
	
	//加载完成标志
	public static boolean isEndBoss5,isEndBoss4,isEndBoss3,isEndBoss2,isEndBoss1;
	/**
	 * Each loader sets its flag as its final step, and both cleanNpc overloads set every flag back
	 * to false. loadBoss12 also sets isEndBoss1, but it loads no frames.
	 */
	public static boolean isEndNpc8,isEndNpc7,isEndNpc6,isEndNpc5,isEndNpc4,isEndNpc3,isEndNpc2,isEndNpc1;
	/**************NPC动画数组********/
	public static TextTureSp npc1Wait[];
	public static TextTureSp npc2Wait[];
	public static TextTureSp npc3Wait[];
	public static TextTureSp npc4Wait[];
	public static TextTureSp npc5Wait[];
	public static TextTureSp npc6Wait[];
	public static TextTureSp npc7Wait[];
	public static TextTureSp npc8Wait[];
	
	/**
	 * Every array field here starts null. Within this class a field is assigned only in the
	 * allocating branch of its loader, and it is set back to null by its clean method.
	 */
	public static TextTureSp npc1Go[];
	public static TextTureSp npc2Go[];
	public static TextTureSp npc3Go[];
	public static TextTureSp npc4Go[];
	public static TextTureSp npc5Go[];
	public static TextTureSp npc6Go[];
	public static TextTureSp npc7Go[];
	public static TextTureSp npc8Go[];
	
	public static TextTureSp npc1Atk[];
	public static TextTureSp npc2Atk[];
	public static TextTureSp npc3Atk[];
	public static TextTureSp npc4Atk[];
	public static TextTureSp npc5Atk[];
	/**
	 * NPC 5 is the only ordinary NPC with a second attack array; loadNpc5 shows how its 15 slots
	 * map onto image files.
	 */
	public static TextTureSp npc5Atk2[];
	public static TextTureSp npc6Atk[];
	public static TextTureSp npc7Atk[];
	public static TextTureSp npc8Atk[];

	public static TextTureSp npc1ByAtk[];
	public static TextTureSp npc2ByAtk[];
	public static TextTureSp npc3ByAtk[];
	public static TextTureSp npc4ByAtk[];
	public static TextTureSp npc5ByAtk[];
	public static TextTureSp npc6ByAtk[];
	public static TextTureSp npc7ByAtk[];
	public static TextTureSp npc8ByAtk[];
	
	public static TextTureSp npc1Down[];
	public static TextTureSp npc2Down[];
	public static TextTureSp npc3Down[];
	public static TextTureSp npc4Down[];
	public static TextTureSp npc5Down[];
	public static TextTureSp npc6Down[];
	public static TextTureSp npc7Down[];
	
	public static TextTureSp npc1Die[];
	public static TextTureSp npc2Die[];
	public static TextTureSp npc3Die[];
	public static TextTureSp npc4Die[];
	public static TextTureSp npc5Die[];
	public static TextTureSp npc6Die[];
	public static TextTureSp npc7Die[];
	public static TextTureSp npc8Die[];
	
	public static TextTureSp npc1ByCatch[];
	public static TextTureSp npc2ByCatch[];
	public static TextTureSp npc3ByCatch[];
	public static TextTureSp npc4ByCatch[];
	/**
	 * npc6Show has no files of its own: loadNpc6 fills it from npc6Down in reverse, after three
	 * null slots. npc4Show loads its own h-prefixed series.
	 */
	public static TextTureSp npc6Show[];
	public static TextTureSp npc4Show[];
	
	public static TextTureSp npc7ByCatch[];
	public static TextTureSp npc8ByCatch[];
	
	/**
	 * Copies b[i].getT() into the existing object a[i] through setTextTureSp, index by index, so
	 * neither a nor its elements are replaced. The loop runs over a.length, so b must be at least
	 * as long as a, and every a[i] and b[i] touched must be non-null. Extra entries in b are
	 * ignored. loadBoss5 uses this on its reload path.
	 */
	public static void addTextTureSp(TextTureSp a[],TextTureSp b[])
	{
		for(int i=0;i<a.length;i++)
		{
			a[i].setTextTureSp(b[i].getT());
		}
	}
	
	/**
	 * Folder prefixes for each NPC's images. Loaders append a letter code and a 1-based frame
	 * number; for example, str1+"x"+(0+1) gives imgs/npc/npc1/x1.
	 */
	final static String str1="imgs/npc/npc1/";
	final static String str2="imgs/npc/npc2/";
	final static String str3="imgs/npc/npc3/";
	final static String str4="imgs/npc/npc4/";
	final static String str5="imgs/npc/npc5/";
	final static String str6="imgs/npc/npc6/";
	final static String str7="imgs/npc/npc7/";
	final static String str8="imgs/npc/npc8/";
	/**
	 * Fills NPC 1's Wait, Atk, Go, ByAtk, Down, Die and ByCatch arrays, then sets isEndNpc1. The
	 * reload branch runs whenever npc1Wait is non-null. It assumes the other npc1 arrays are still
	 * allocated with the sizes the allocating branch gives them; otherwise it throws
	 * NullPointerException or ArrayIndexOutOfBoundsException.
	 */
	public static void loadNpc1()
	{
		// The seven attack images x1..x7 are fetched on every call, before the branch, because
		// both paths take npc1Atk's frames from them. The allocating path keeps these objects; the
		// reload path only copies their images.
		TextTureSp []npcTemp1=new TextTureSp[7];
		for(int i=0;i<npcTemp1.length;i++)
		{
			npcTemp1[i]=new TextTureSp(Utils.getTosdcardImage(str1+"x"+(i+1)));
		}
		// The branch choice rests on npc1Wait alone. cleanNpc1 nulls all npc1 arrays together,
		// which keeps them either all null or all allocated.
		if(npc1Wait!=null)
		{
			// Wait uses w1, w1, w3, w3, w5, w5 and w1 again. In the allocating branch each
			// repeated slot is the same object as the slot it copies, so these copy lines hand
			// that object its own new image.
			npc1Wait[0].setTextTureSp(Utils.getTosdcardImage(str1+"w1"));
			npc1Wait[1].setTextTureSp(npc1Wait[0].getT());
			npc1Wait[2].setTextTureSp(Utils.getTosdcardImage(str1+"w3"));
			npc1Wait[3].setTextTureSp(npc1Wait[2].getT());
			npc1Wait[4].setTextTureSp(Utils.getTosdcardImage(str1+"w5"));
			npc1Wait[5].setTextTureSp(npc1Wait[4].getT());
			npc1Wait[6].setTextTureSp(npc1Wait[1].getT());
			
			// The 12 attack frames map onto temporary indices 0,0,1,1,1,2,2,3,3,5,5,6, that is
			// files x1,x1,x2,x2,x2,x3,x3,x4,x4,x6,x6,x7, so each image plays for one to three
			// frames.
			npc1Atk[0].setTextTureSp(npcTemp1[0].getT());
			npc1Atk[1].setTextTureSp(npcTemp1[0].getT());
			npc1Atk[2].setTextTureSp(npcTemp1[1].getT());
			npc1Atk[3].setTextTureSp(npcTemp1[1].getT());
			npc1Atk[4].setTextTureSp(npcTemp1[1].getT());
			npc1Atk[5].setTextTureSp(npcTemp1[2].getT());
			npc1Atk[6].setTextTureSp(npcTemp1[2].getT());
			npc1Atk[7].setTextTureSp(npcTemp1[3].getT());
			npc1Atk[8].setTextTureSp(npcTemp1[3].getT());
			npc1Atk[9].setTextTureSp(npcTemp1[5].getT());
			npc1Atk[10].setTextTureSp(npcTemp1[5].getT());
			npc1Atk[11].setTextTureSp(npcTemp1[6].getT());
			// These loops take their counts from the existing arrays: 10 Go frames (q), 4 ByAtk
			// (s), 13 Down (z) and 8 Die (c), as the allocating branch sized them.
			for(int i=0;i<npc1Go.length;i++)
			{
				npc1Go[i].setTextTureSp(Utils.getTosdcardImage(str1+"q"+(i+1)));
			}
			for(int i=0;i<npc1ByAtk.length;i++)
			{
				npc1ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str1+"s"+(i+1)));
			}
			for(int i=0;i<npc1Down.length;i++)
			{
				npc1Down[i].setTextTureSp(Utils.getTosdcardImage(str1+"z"+(i+1)));
			}
			for(int i=0;i<npc1Die.length;i++)
			{
				npc1Die[i].setTextTureSp(Utils.getTosdcardImage(str1+"c"+(i+1)));
			}
		}
		else
		{
			// The seven Wait slots hold only three objects; slots 1, 3, 5 and 6 point back to
			// earlier objects rather than to copies.
			npc1Wait=new TextTureSp[7];
			npc1Wait[0]=new TextTureSp(Utils.getTosdcardImage(str1+"w1"));
			npc1Wait[1]=npc1Wait[0];
			npc1Wait[2]=new TextTureSp(Utils.getTosdcardImage(str1+"w3"));
			npc1Wait[3]=npc1Wait[2];
			npc1Wait[4]=new TextTureSp(Utils.getTosdcardImage(str1+"w5"));
			npc1Wait[5]=npc1Wait[4];
			npc1Wait[6]=npc1Wait[1];
			
			// Here the temporary objects themselves go into npc1Atk with the same index mapping,
			// so one x2 object fills slots 2 to 4.
			npc1Atk=new TextTureSp[12];
			npc1Atk[0]=npcTemp1[0];
			npc1Atk[1]=npcTemp1[0];
			npc1Atk[2]=npcTemp1[1];
			npc1Atk[3]=npcTemp1[1];
			npc1Atk[4]=npcTemp1[1];
			npc1Atk[5]=npcTemp1[2];
			npc1Atk[6]=npcTemp1[2];
			npc1Atk[7]=npcTemp1[3];
			npc1Atk[8]=npcTemp1[3];
			npc1Atk[9]=npcTemp1[5];
			npc1Atk[10]=npcTemp1[5];
			npc1Atk[11]=npcTemp1[6];
			
			// The sizes chosen in this branch become the lengths the reload branch iterates over,
			// so changing a size changes both paths.
			npc1Go=new TextTureSp[10];
			for(int i=0;i<npc1Go.length;i++)
			{
				npc1Go[i]=new TextTureSp(Utils.getTosdcardImage(str1+"q"+(i+1)));
			}
			npc1ByAtk=new TextTureSp[4];
			for(int i=0;i<npc1ByAtk.length;i++)
			{
				npc1ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str1+"s"+(i+1)));
			}
			npc1Down=new TextTureSp[13];
			for(int i=0;i<npc1Down.length;i++)
			{
				npc1Down[i]=new TextTureSp(Utils.getTosdcardImage(str1+"z"+(i+1)));
			}
			npc1Die=new TextTureSp[8];
			for(int i=0;i<npc1Die.length;i++)
			{
				npc1Die[i]=new TextTureSp(Utils.getTosdcardImage(str1+"c"+(i+1)));
			}
			// npc1ByCatch holds npc1Wait[0] itself. The reload branch never touches it, because
			// refreshing npc1Wait[0] also changes this slot.
			npc1ByCatch=new TextTureSp[1];
			npc1ByCatch[0]=npc1Wait[0];
		}
		
		// Raised only after all npc1 arrays are filled; cleanNpc and cleanNpc(byte) lower it
		// again.
		isEndNpc1=true;
	}
	
	/**
	 * Uses the same two-path scheme as loadNpc1, but each frame set comes straight from its own
	 * file series, with no shared temporary array. The allocating branch fixes these sizes: Wait
	 * 7, Go 9, Atk 8, ByAtk 4, Down 13, Die 9, ByCatch 1.
	 */
	public static void loadNpc2()
	{
		if(npc2Wait!=null)
		{
			npc2Wait[0].setTextTureSp(Utils.getTosdcardImage(str2+"b1"));
			npc2Wait[1].setTextTureSp(npc2Wait[0].getT());
			npc2Wait[2].setTextTureSp(Utils.getTosdcardImage(str2+"b3"));
			npc2Wait[3].setTextTureSp(npc2Wait[2].getT());
			npc2Wait[4].setTextTureSp(Utils.getTosdcardImage(str2+"b5"));
			npc2Wait[5].setTextTureSp(npc2Wait[4].getT());
			npc2Wait[6].setTextTureSp(npc2Wait[1].getT());
			for(int i=0;i<npc2Go.length;i++)
			{
				// The prefix "c0" plus i+1 gives c01 to c09 for the nine Go frames.
				npc2Go[i].setTextTureSp(Utils.getTosdcardImage(str2+"c0"+(i+1)));
			}
			for(int i=0;i<npc2Atk.length;i++)
			{
				npc2Atk[i].setTextTureSp(Utils.getTosdcardImage(str2+"d"+(i+1)));
			}
			for(int i=0;i<npc2ByAtk.length;i++)
			{
				npc2ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str2+"e"+(i+1)));
			}
			for(int i=0;i<npc2Down.length;i++)
			{
				npc2Down[i].setTextTureSp(Utils.getTosdcardImage(str2+"f"+(i+1)));
			}
			for(int i=0;i<npc2Die.length;i++)
			{
				npc2Die[i].setTextTureSp(Utils.getTosdcardImage(str2+"g"+(i+1)));
			}
		}
		else
		{
			// Wait repeats b1, b3 and b5 through shared objects, like NPC 1. npc2ByCatch[0] below
			// is npc2Wait[0], so the reload path updates it through npc2Wait.
			npc2Wait=new TextTureSp[7];
			npc2Wait[0]=new TextTureSp(Utils.getTosdcardImage(str2+"b1"));
			npc2Wait[1]=npc2Wait[0];
			npc2Wait[2]=new TextTureSp(Utils.getTosdcardImage(str2+"b3"));
			npc2Wait[3]=npc2Wait[2];
			npc2Wait[4]=new TextTureSp(Utils.getTosdcardImage(str2+"b5"));
			npc2Wait[5]=npc2Wait[4];
			npc2Wait[6]=npc2Wait[1];
			
			npc2Go=new TextTureSp[9];
			for(int i=0;i<npc2Go.length;i++)
			{
				npc2Go[i]=new TextTureSp(Utils.getTosdcardImage(str2+"c0"+(i+1)));
			}
			npc2Atk=new TextTureSp[8];
			for(int i=0;i<npc2Atk.length;i++)
			{
				npc2Atk[i]=new TextTureSp(Utils.getTosdcardImage(str2+"d"+(i+1)));
			}
			npc2ByAtk=new TextTureSp[4];
			for(int i=0;i<npc2ByAtk.length;i++)
			{
				npc2ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str2+"e"+(i+1)));
			}
			npc2Down=new TextTureSp[13];
			for(int i=0;i<npc2Down.length;i++)
			{
				npc2Down[i]=new TextTureSp(Utils.getTosdcardImage(str2+"f"+(i+1)));
			}
			npc2Die=new TextTureSp[9];
			for(int i=0;i<npc2Die.length;i++)
			{
				npc2Die[i]=new TextTureSp(Utils.getTosdcardImage(str2+"g"+(i+1)));
			}
			
			npc2ByCatch=new TextTureSp[1];
			npc2ByCatch[0]=npc2Wait[0];
		}
		
		isEndNpc2=true;
	}

	/**
	 * NPC 3 has six distinct Wait frames (a1, a3, a5, a7, a9, a10) and no shared slots, so each
	 * array is simply fetched again or rebuilt. Sizes are Wait 6, Go 8, Atk 8, ByAtk 4, Down 10,
	 * Die 6 and ByCatch 8.
	 */
	public static void loadNpc3()
	{
		if(npc3Wait!=null)
		{
			npc3Wait[0].setTextTureSp(Utils.getTosdcardImage(str3+"a1"));
			npc3Wait[1].setTextTureSp(Utils.getTosdcardImage(str3+"a3"));
			npc3Wait[2].setTextTureSp(Utils.getTosdcardImage(str3+"a5"));
			npc3Wait[3].setTextTureSp(Utils.getTosdcardImage(str3+"a7"));
			npc3Wait[4].setTextTureSp(Utils.getTosdcardImage(str3+"a9"));
			npc3Wait[5].setTextTureSp(Utils.getTosdcardImage(str3+"a10"));
			
			for(int i=0;i<npc3Go.length;i++)
			{
				npc3Go[i].setTextTureSp(Utils.getTosdcardImage(str3+"b"+(i+1)));
			}
			for(int i=0;i<npc3Atk.length;i++)
			{
				npc3Atk[i].setTextTureSp(Utils.getTosdcardImage(str3+"c"+(i+1)));
			}
			for(int i=0;i<npc3ByAtk.length;i++)
			{
				npc3ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str3+"d"+(i+1)));
			}
			for(int i=0;i<npc3Down.length;i++)
			{
				// The file number skips two. For i = 0..5 the loop loads e1..e6; for i = 6..9 it
				// loads e(i+3), that is e9..e12. Files e7 and e8 are not read.
				if(i<6)
				{
					npc3Down[i].setTextTureSp(Utils.getTosdcardImage(str3+"e"+(i+1)));
				}
				else
				{
					npc3Down[i].setTextTureSp(Utils.getTosdcardImage(str3+"e"+(i+3)));
				}
			}
			
			for(int i=0;i<npc3Die.length;i++)
			{
				npc3Die[i].setTextTureSp(Utils.getTosdcardImage(str3+"g"+(i+1)));
			}
			// Unlike NPCs 1 and 2, npc3ByCatch has its own f1..f8 series, so it must be refreshed
			// here explicitly.
			for(int i=0;i<npc3ByCatch.length;i++)
			{
				npc3ByCatch[i].setTextTureSp(Utils.getTosdcardImage(str3+"f"+(i+1)));
			}
		}	
		else
		{
			npc3Wait=new TextTureSp[6];
			npc3Wait[0]=new TextTureSp(Utils.getTosdcardImage(str3+"a1"));
			npc3Wait[1]=new TextTureSp(Utils.getTosdcardImage(str3+"a3"));
			npc3Wait[2]=new TextTureSp(Utils.getTosdcardImage(str3+"a5"));
			npc3Wait[3]=new TextTureSp(Utils.getTosdcardImage(str3+"a7"));
			npc3Wait[4]=new TextTureSp(Utils.getTosdcardImage(str3+"a9"));
			npc3Wait[5]=new TextTureSp(Utils.getTosdcardImage(str3+"a10"));
			
			
			npc3Go=new TextTureSp[8];
			for(int i=0;i<npc3Go.length;i++)
			{
				npc3Go[i]=new TextTureSp(Utils.getTosdcardImage(str3+"b"+(i+1)));
			}
			npc3Atk=new TextTureSp[8];
			for(int i=0;i<npc3Atk.length;i++)
			{
				npc3Atk[i]=new TextTureSp(Utils.getTosdcardImage(str3+"c"+(i+1)));
			}
			npc3ByAtk=new TextTureSp[4];
			for(int i=0;i<npc3ByAtk.length;i++)
			{
				npc3ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str3+"d"+(i+1)));
			}
		
			npc3Down=new TextTureSp[10];
			for(int i=0;i<npc3Down.length;i++)
			{
				// Same e1..e6 then e9..e12 mapping as the reload branch, so both paths produce
				// identical Down frames.
				if(i<6)
				{
					npc3Down[i]=new TextTureSp(Utils.getTosdcardImage(str3+"e"+(i+1)));
				}
				else
				{
					npc3Down[i]=new TextTureSp(Utils.getTosdcardImage(str3+"e"+(i+3)));
				}
			}
			
			npc3Die=new TextTureSp[6];
			for(int i=0;i<npc3Die.length;i++)
			{
				npc3Die[i]=new TextTureSp(Utils.getTosdcardImage(str3+"g"+(i+1)));
			}
			npc3ByCatch=new TextTureSp[8];
			for(int i=0;i<npc3ByCatch.length;i++)
			{
				npc3ByCatch[i]=new TextTureSp(Utils.getTosdcardImage(str3+"f"+(i+1)));
			}
		}
		isEndNpc3=true;
	}
	
	/**
	 * NPC 4's Wait set cycles through three images, aa1, aa2 and aa3, each held for two slots.
	 * Besides the usual sets it loads npc4ByCatch from f1..f4 and npc4Show from h1..h15. Sizes are
	 * Go 9, Atk 8, ByAtk 6, Down 15 and Die 7.
	 */
	public static void loadNpc4()
	{
		if(npc4Wait!=null)
		{
			// Even slots get the new images. Each odd slot is the same object as the even slot
			// before it, so the copy lines only give that object its own image again.
			npc4Wait[0].setTextTureSp(Utils.getTosdcardImage(str4+"aa1"));
			npc4Wait[2].setTextTureSp(Utils.getTosdcardImage(str4+"aa2"));
			npc4Wait[4].setTextTureSp(Utils.getTosdcardImage(str4+"aa3"));
			npc4Wait[1].setTextTureSp(npc4Wait[0].getT());
			npc4Wait[3].setTextTureSp(npc4Wait[2].getT());
			npc4Wait[5].setTextTureSp(npc4Wait[4].getT());
			
			for(int i=0;i<npc4Go.length;i++)
			{
				npc4Go[i].setTextTureSp(Utils.getTosdcardImage(str4+"b"+(i+1)));
			}
			for(int i=0;i<npc4Atk.length;i++)
			{
				npc4Atk[i].setTextTureSp(Utils.getTosdcardImage(str4+"c"+(i+1)));
			}
			for(int i=0;i<npc4ByAtk.length;i++)
			{
				npc4ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str4+"d"+(i+1)));
			}
			
			for(int i=0;i<npc4Down.length;i++)
			{
				npc4Down[i].setTextTureSp(Utils.getTosdcardImage(str4+"e"+(i+1)));
			}
			
			for(int i=0;i<npc4Die.length;i++)
			{
				npc4Die[i].setTextTureSp(Utils.getTosdcardImage(str4+"g"+(i+1)));
			}
			for(int i=0;i<npc4ByCatch.length;i++)
			{
				npc4ByCatch[i].setTextTureSp(Utils.getTosdcardImage(str4+"f"+(i+1)));
			}
			for(int i=0;i<npc4Show.length;i++)
			{
				npc4Show[i].setTextTureSp(Utils.getTosdcardImage(str4+"h"+(i+1)));
			}
		}	
		else
		{
			// Slots 1, 3 and 5 are the very objects in slots 0, 2 and 4, so each image shows for
			// two consecutive frames.
			npc4Wait=new TextTureSp[6];
			npc4Wait[0]=new TextTureSp(Utils.getTosdcardImage(str4+"aa1"));
			npc4Wait[2]=new TextTureSp(Utils.getTosdcardImage(str4+"aa2"));
			npc4Wait[4]=new TextTureSp(Utils.getTosdcardImage(str4+"aa3"));
			npc4Wait[1]=npc4Wait[0];
			npc4Wait[3]=npc4Wait[2];
			npc4Wait[5]=npc4Wait[4];
			
			npc4Go=new TextTureSp[9];
			for(int i=0;i<npc4Go.length;i++)
			{
				npc4Go[i]=new TextTureSp(Utils.getTosdcardImage(str4+"b"+(i+1)));
			}
			npc4Atk=new TextTureSp[8];
			for(int i=0;i<npc4Atk.length;i++)
			{
				npc4Atk[i]=new TextTureSp(Utils.getTosdcardImage(str4+"c"+(i+1)));
			}
			npc4ByAtk=new TextTureSp[6];
			for(int i=0;i<npc4ByAtk.length;i++)
			{
				npc4ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str4+"d"+(i+1)));
			}
		
			npc4Down=new TextTureSp[15];
			for(int i=0;i<npc4Down.length;i++)
			{
				npc4Down[i]=new TextTureSp(Utils.getTosdcardImage(str4+"e"+(i+1)));
			}
			npc4Die=new TextTureSp[7];
			for(int i=0;i<npc4Die.length;i++)
			{
				npc4Die[i]=new TextTureSp(Utils.getTosdcardImage(str4+"g"+(i+1)));
			}
			npc4ByCatch=new TextTureSp[4];
			for(int i=0;i<npc4ByCatch.length;i++)
			{
				npc4ByCatch[i]=new TextTureSp(Utils.getTosdcardImage(str4+"f"+(i+1)));
			}
			npc4Show=new TextTureSp[15];
			for(int i=0;i<npc4Show.length;i++)
			{
				npc4Show[i]=new TextTureSp(Utils.getTosdcardImage(str4+"h"+(i+1)));
			}
		}
		isEndNpc4=true;
	}
	/**
	 * NPC 5 has two attack sets, and its Die frames are the first 11 of its 18 Down frames. Sizes
	 * are Wait 6 (a1..a3, each doubled), Go 8, Atk 6 from d1..d6, Atk2 15, ByAtk 4, Down 18 and
	 * Die 11.
	 */
	public static void loadNpc5()
	{
		if(npc5Wait!=null)
		{
			npc5Wait[0].setTextTureSp(Utils.getTosdcardImage(str5+"a1"));
			npc5Wait[2].setTextTureSp(Utils.getTosdcardImage(str5+"a2"));
			npc5Wait[4].setTextTureSp(Utils.getTosdcardImage(str5+"a3"));
			npc5Wait[1].setTextTureSp(npc5Wait[0].getT());
			npc5Wait[3].setTextTureSp(npc5Wait[2].getT());
			npc5Wait[5].setTextTureSp(npc5Wait[4].getT());
			
			for(int i=0;i<npc5Go.length;i++)
			{
				npc5Go[i].setTextTureSp(Utils.getTosdcardImage(str5+"b"+(i+1)));
			}
			for(int i=0;i<npc5Atk.length;i++)
			{
				npc5Atk[i].setTextTureSp(Utils.getTosdcardImage(str5+"d"+(i+1)));
			}
			// For the 15-slot Atk2, length - 7 is 8, so this loop covers slots 0..7. For i < 3 it
			// loads e1..e3; for i = 3..7 it loads e(i+2), that is e5..e9. Slots 8..14 are set
			// after the loop.
			for(int i=0;i<npc5Atk2.length-7;i++)
			{
				if(i<3)
				{

					npc5Atk2[i].setTextTureSp(Utils.getTosdcardImage(str5+"e"+(i+1)));
				}
				else
				{
					npc5Atk2[i].setTextTureSp(Utils.getTosdcardImage(str5+"e"+(i+2)));
				}
			}
			// Atk2's tail: slot 8 repeats e9 from slot 7, then e10, e11 and e12 each fill two
			// slots (9-10, 11-12, 13-14).
			npc5Atk2[8].setTextTureSp(npc5Atk2[7].getT());
			npc5Atk2[9].setTextTureSp(Utils.getTosdcardImage(str5+"e10"));
			npc5Atk2[10].setTextTureSp(npc5Atk2[9].getT());
			npc5Atk2[11].setTextTureSp(Utils.getTosdcardImage(str5+"e11"));
			npc5Atk2[12].setTextTureSp(npc5Atk2[11].getT());
			npc5Atk2[13].setTextTureSp(Utils.getTosdcardImage(str5+"e12"));
			npc5Atk2[14].setTextTureSp(npc5Atk2[13].getT());
			
			
			for(int i=0;i<npc5ByAtk.length;i++)
			{
				npc5ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str5+"s"+(i+1)));
			}
			// One loop serves both sets. Each Down frame c(i+1) is fetched once, and for i below
			// 11 the Die slot takes the same image, so Die is c1..c11.
			for(int i=0;i<npc5Down.length;i++)
			{
				npc5Down[i].setTextTureSp(Utils.getTosdcardImage(str5+"c"+(i+1)));
				if(i<npc5Die.length)
				{
					npc5Die[i].setTextTureSp(npc5Down[i].getT());
				}
			}
			
		}	
		else
		{
			npc5Wait=new TextTureSp[6];
			npc5Wait[0]=new TextTureSp(Utils.getTosdcardImage(str5+"a1"));
			npc5Wait[2]=new TextTureSp(Utils.getTosdcardImage(str5+"a2"));
			npc5Wait[4]=new TextTureSp(Utils.getTosdcardImage(str5+"a3"));
			npc5Wait[1]=npc5Wait[0];
			npc5Wait[3]=npc5Wait[2];
			npc5Wait[5]=npc5Wait[4];
			
			npc5Go=new TextTureSp[8];
			for(int i=0;i<npc5Go.length;i++)
			{
				npc5Go[i]=new TextTureSp(Utils.getTosdcardImage(str5+"b"+(i+1)));
			}
			npc5Atk=new TextTureSp[6];
			for(int i=0;i<npc5Atk.length;i++)
			{
				npc5Atk[i]=new TextTureSp(Utils.getTosdcardImage(str5+"d"+(i+1)));
			}
			npc5Atk2=new TextTureSp[15];
			for(int i=0;i<npc5Atk2.length-7;i++)
			{
				if(i<3)
				{

					npc5Atk2[i]=new TextTureSp(Utils.getTosdcardImage(str5+"e"+(i+1)));
				}
				else
				{
					npc5Atk2[i]=new TextTureSp(Utils.getTosdcardImage(str5+"e"+(i+2)));
				}
			}
			
			// Same layout as the reload path, but the repeats are shared objects: slot 8 is slot
			// 7, 10 is 9, 12 is 11 and 14 is 13.
			npc5Atk2[8]=npc5Atk2[7];
			npc5Atk2[9]=new TextTureSp(Utils.getTosdcardImage(str5+"e10"));
			npc5Atk2[10]=npc5Atk2[9];
			npc5Atk2[11]=new TextTureSp(Utils.getTosdcardImage(str5+"e11"));
			npc5Atk2[12]=npc5Atk2[11];
			npc5Atk2[13]=new TextTureSp(Utils.getTosdcardImage(str5+"e12"));
			npc5Atk2[14]=npc5Atk2[13];
		
			npc5ByAtk=new TextTureSp[4];
			for(int i=0;i<npc5ByAtk.length;i++)
			{
				npc5ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str5+"s"+(i+1)));
			}
			// Die is sized before the loop so that npc5Die.length can bound the copy; its slots
			// are the very objects in npc5Down[0..10].
			npc5Down=new TextTureSp[18];
			npc5Die=new TextTureSp[11];
			for(int i=0;i<npc5Down.length;i++)
			{
				npc5Down[i]=new TextTureSp(Utils.getTosdcardImage(str5+"c"+(i+1)));
				if(i<npc5Die.length)
				{
					npc5Die[i]=npc5Down[i];
				}
			}
		}
		isEndNpc5=true;
	}

	/**
	 * All of NPC 6's frames come from one numbered series b in the npc6 folder, split by offset:
	 * Wait b1..b4, Atk b5..b9, ByAtk b10 in four slots, Down b11..b17 and Go b18..b21. Die reuses
	 * Down's first six frames.
	 */
	public static void loadNpc6()
	{
		if(npc6Wait!=null)
		{
			for(int i=0;i<npc6Wait.length;i++)
			{
				npc6Wait[i].setTextTureSp(Utils.getTosdcardImage(str6+"b"+(i+1)));
			}
			for(int i=0;i<npc6Go.length;i++)
			{
				// i + 18 gives b18..b21 for the four Go frames. The offsets in the loops around it
				// (i + 1, i + 5, 10, i + 11) must stay in step with the array sizes, or two sets
				// would read the same files.
				npc6Go[i].setTextTureSp(Utils.getTosdcardImage(str6+"b"+(i+18)));
			}
			for(int i=0;i<npc6Atk.length;i++)
			{
				npc6Atk[i].setTextTureSp(Utils.getTosdcardImage(str6+"b"+(i+5)));
			}
			npc6ByAtk[0].setTextTureSp(Utils.getTosdcardImage(str6+"b10"));
			npc6ByAtk[1].setTextTureSp(npc6ByAtk[0].getT());
			npc6ByAtk[2].setTextTureSp(npc6ByAtk[0].getT());
			npc6ByAtk[3].setTextTureSp(npc6ByAtk[0].getT());
			for(int i=0;i<npc6Down.length;i++)
			{
				// i + 11 maps Down slots 0..6 to b11..b17, and the six Die slots receive b11..b16.
				npc6Down[i].setTextTureSp(Utils.getTosdcardImage(str6+"b"+(i+11)));
				if(i<npc6Die.length)
				{
					npc6Die[i].setTextTureSp(npc6Down[i].getT());
				}
			}
			
			npc6Show[0]=null;
			npc6Show[1]=null;
			npc6Show[2]=null;
			npc6Show[3].setTextTureSp(npc6Down[5].getT());
			npc6Show[4].setTextTureSp(npc6Down[4].getT());
			npc6Show[5].setTextTureSp(npc6Down[3].getT());
			npc6Show[6].setTextTureSp(npc6Down[2].getT());
			npc6Show[7].setTextTureSp(npc6Down[1].getT());
			npc6Show[8].setTextTureSp(npc6Down[0].getT());
			
		}
		else
		{
			npc6Wait=new TextTureSp[4];
			for(int i=0;i<npc6Wait.length;i++)
			{
				npc6Wait[i]=new TextTureSp(Utils.getTosdcardImage(str6+"b"+(i+1)));
			}
			npc6Go=new TextTureSp[4];
			for(int i=0;i<npc6Go.length;i++)
			{
				npc6Go[i]=new TextTureSp(Utils.getTosdcardImage(str6+"b"+(i+18)));
			}
			npc6Atk=new TextTureSp[5];
			for(int i=0;i<npc6Atk.length;i++)
			{
				npc6Atk[i]=new TextTureSp(Utils.getTosdcardImage(str6+"b"+(i+5)));
			}
			npc6ByAtk=new TextTureSp[4];
			npc6ByAtk[0]=new TextTureSp(Utils.getTosdcardImage(str6+"b10"));
			npc6ByAtk[1]=npc6ByAtk[0];
			npc6ByAtk[2]=npc6ByAtk[0];
			npc6ByAtk[3]=npc6ByAtk[0];
			npc6Down=new TextTureSp[7];
			npc6Die=new TextTureSp[6];
			for(int i=0;i<npc6Down.length;i++)
			{
				npc6Down[i]=new TextTureSp(Utils.getTosdcardImage(str6+"b"+(i+11)));
				if(i<npc6Die.length)
				{
					npc6Die[i]=npc6Down[i];
				}
			}
			// Nine slots, the first three null, so anything drawing from npc6Show must handle null
			// entries. Slots 3..8 hold Down[5] back to Down[0], that is b16 down to b11.
			npc6Show=new TextTureSp[9];
			npc6Show[0]=null;
			npc6Show[1]=null;
			npc6Show[2]=null;
			npc6Show[3]=npc6Down[5];
			npc6Show[4]=npc6Down[4];
			npc6Show[5]=npc6Down[3];
			npc6Show[6]=npc6Down[2];
			npc6Show[7]=npc6Down[1];
			npc6Show[8]=npc6Down[0];
		}
		isEndNpc6=true;
	}

	/**
	 * NPC 7's four Go images dj1..dj4 also supply its seven Wait frames, and its death images
	 * sw1..sw8 also supply its Down frames, so Wait and Down have no files of their own. Sizes are
	 * Wait 7, Go 4, Atk 7, ByAtk 7, Down 11, Die 9 and ByCatch 1.
	 */
	public static void loadNpc7()
	{
		if(npc7Wait!=null)
		{
			// Each Go slot is refreshed before the Wait slots that copy it. Wait slots 0-1, 2-3,
			// 4-5 and 6 follow Go slots 0, 1, 2 and 3.
			npc7Go[0].setTextTureSp(Utils.getTosdcardImage(str7+"dj1"));
			npc7Wait[0].setTextTureSp(npc7Go[0].getT());
			npc7Wait[1].setTextTureSp(npc7Go[0].getT());
			npc7Go[1].setTextTureSp(Utils.getTosdcardImage(str7+"dj2"));
			npc7Wait[2].setTextTureSp(npc7Go[1].getT());
			npc7Wait[3].setTextTureSp(npc7Go[1].getT());
			npc7Go[2].setTextTureSp(Utils.getTosdcardImage(str7+"dj3"));
			npc7Wait[4].setTextTureSp(npc7Go[2].getT());
			npc7Wait[5].setTextTureSp(npc7Go[2].getT());
			npc7Go[3].setTextTureSp(Utils.getTosdcardImage(str7+"dj4"));
			npc7Wait[6].setTextTureSp(npc7Go[3].getT());
			
			
			for(int i=0;i<npc7Atk.length;i++)
			{
				npc7Atk[i].setTextTureSp(Utils.getTosdcardImage(str7+"gj"+(i+1)));
			}
			for(int i=0;i<npc7ByAtk.length;i++)
			{
				npc7ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str7+"ss"+(i+1)));
			}
			// Die slots 0..7 load sw1..sw8 (length - 1 is 8), and slot 8 then repeats sw8. Down's
			// 11 slots draw from Die[0..3] in the pattern 0,0,1,1,2,2,2,3,3,3,3.
			for(int i=0;i<npc7Die.length-1;i++)
			{
				npc7Die[i].setTextTureSp(Utils.getTosdcardImage(str7+"sw"+(i+1)));
			}
			npc7Die[8].setTextTureSp(npc7Die[7].getT());
			
			npc7Down[0].setTextTureSp(npc7Die[0].getT());
			npc7Down[1].setTextTureSp(npc7Die[0].getT());
			npc7Down[2].setTextTureSp(npc7Die[1].getT());
			npc7Down[3].setTextTureSp(npc7Die[1].getT());
			
			npc7Down[4].setTextTureSp(npc7Die[2].getT());
			npc7Down[5].setTextTureSp(npc7Die[2].getT());
			npc7Down[6].setTextTureSp(npc7Die[2].getT());
			
			npc7Down[7].setTextTureSp(npc7Die[3].getT());
			npc7Down[8].setTextTureSp(npc7Die[3].getT());
			npc7Down[9].setTextTureSp(npc7Die[3].getT());
			npc7Down[10].setTextTureSp(npc7Die[3].getT());
			
			npc7ByCatch[0].setTextTureSp(npc7Go[2].getT());
		}
		else
		{
			npc7Wait=new TextTureSp[7];
			npc7Go=new TextTureSp[4];
			// The chained assignment stores one new object in both npc7Wait[0] and npc7Go[0], and
			// the same happens for Wait slots 2, 4 and 6, so the Go and Wait sets share objects.
			npc7Go[0]=npc7Wait[0]=new TextTureSp(Utils.getTosdcardImage(str7+"dj1"));
			npc7Wait[1]=npc7Wait[0];
			npc7Go[1]=npc7Wait[2]=new TextTureSp(Utils.getTosdcardImage(str7+"dj2"));
			npc7Wait[3]=npc7Wait[2];
			npc7Go[2]=npc7Wait[4]=new TextTureSp(Utils.getTosdcardImage(str7+"dj3"));
			npc7Wait[5]=npc7Wait[4];
			npc7Go[3]=npc7Wait[6]=new TextTureSp(Utils.getTosdcardImage(str7+"dj4"));
			npc7Atk=new TextTureSp[7];
			for(int i=0;i<npc7Atk.length;i++)
			{
				npc7Atk[i]=new TextTureSp(Utils.getTosdcardImage(str7+"gj"+(i+1)));
			}
			npc7ByAtk=new TextTureSp[7];
			for(int i=0;i<npc7ByAtk.length;i++)
			{
				npc7ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str7+"ss"+(i+1)));
			}
			npc7Down=new TextTureSp[11];
			npc7Die=new TextTureSp[9];
			for(int i=0;i<npc7Die.length-1;i++)
			{
				npc7Die[i]=new TextTureSp(Utils.getTosdcardImage(str7+"sw"+(i+1)));
			}
			npc7Die[8]=npc7Die[7];
			
			npc7Down[0]=npc7Die[0];
			npc7Down[1]=npc7Die[0];
			npc7Down[2]=npc7Die[1];
			npc7Down[3]=npc7Die[1];
			
			npc7Down[4]=npc7Die[2];
			npc7Down[5]=npc7Die[2];
			npc7Down[6]=npc7Die[2];
			
			npc7Down[7]=npc7Die[3];
			npc7Down[8]=npc7Die[3];
			npc7Down[9]=npc7Die[3];
			npc7Down[10]=npc7Die[3];
			
			// ByCatch is Go[2] itself, the dj3 frame; the reload branch still copies dj3's image
			// into it explicitly.
			npc7ByCatch=new TextTureSp[1];
			npc7ByCatch[0]=npc7Go[2];
		}
		isEndNpc7=true;
	}

	/**
	 * NPC 8's Wait set doubles each Go frame, so its 12 slots come from the six images yd1..yd6.
	 * Atk loads gj1..gj8, ByAtk ss1..ss3 and Die sw1..sw7.
	 */
	public static void loadNpc8()
	{
		if(npc8Wait!=null)
		{
			// For Go frame i, Wait slots 2i and 2i+1 take the same image; for example, i = 2 puts
			// yd3 into Go[2], Wait[4] and Wait[5]. Wait must be exactly twice Go's length for this
			// indexing to stay in range.
			for(int i=0;i<npc8Go.length;i++)
			{
				npc8Go[i].setTextTureSp(Utils.getTosdcardImage(str8+"yd"+(i+1)));
				npc8Wait[i*2].setTextTureSp(npc8Go[i].getT());
				npc8Wait[i*2+1].setTextTureSp(npc8Go[i].getT());
			}
			
			for(int i=0;i<npc8Atk.length;i++)
			{
				npc8Atk[i].setTextTureSp(Utils.getTosdcardImage(str8+"gj"+(i+1)));
			}
			for(int i=0;i<npc8ByAtk.length;i++)
			{
				npc8ByAtk[i].setTextTureSp(Utils.getTosdcardImage(str8+"ss"+(i+1)));
			}
			for(int i=0;i<npc8Die.length;i++)
			{
				npc8Die[i].setTextTureSp(Utils.getTosdcardImage(str8+"sw"+(i+1)));
			}
		}
		else
		{
			npc8Wait=new TextTureSp[12];
			npc8Go=new TextTureSp[6];
			for(int i=0;i<npc8Go.length;i++)
			{
				npc8Go[i]=new TextTureSp(Utils.getTosdcardImage(str8+"yd"+(i+1)));
				npc8Wait[i*2]=npc8Go[i];
				npc8Wait[i*2+1]=npc8Go[i];
			}
			npc8Atk=new TextTureSp[8];
			for(int i=0;i<npc8Atk.length;i++)
			{
				npc8Atk[i]=new TextTureSp(Utils.getTosdcardImage(str8+"gj"+(i+1)));
			}
			npc8ByAtk=new TextTureSp[3];
			for(int i=0;i<npc8ByAtk.length;i++)
			{
				npc8ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(str8+"ss"+(i+1)));
			}
			npc8Die=new TextTureSp[7];
			for(int i=0;i<npc8Die.length;i++)
			{
				npc8Die[i]=new TextTureSp(Utils.getTosdcardImage(str8+"sw"+(i+1)));
			}
		}
		isEndNpc8=true;
	}

	
	
	/**
	 * Boss 1's image folder; boss 1 follows the same pattern as the NPCs, with array fields plus
	 * one loader.
	 */
	final static String strB1="imgs/npc/boss1/";
	public static TextTureSp boss1Wait[];
	public static TextTureSp boss1Go[];
	public static TextTureSp boss1Atk[];
	public static TextTureSp boss1Atk2[];
	public static TextTureSp boss1ByAtk[];
	public static TextTureSp boss1Down[];
	public static TextTureSp boss1Die[];
	
	/**
	 * Only raises isEndBoss1. It reads no images and leaves the boss1 arrays as they are.
	 */
	public static void loadBoss12()
	{
		isEndBoss1=true;
	}
	/**
	 * Boss 1 has two attack sets. Wait takes j1..j4 for two slots each, then j5 once (9 slots). Go
	 * takes m1..m4 twice each, then m5, m6 and m7 (12 slots). Atk loads k1..k6, Atk2 n1..n13,
	 * ByAtk l1..l4, Down i1..i8 and Die o1..o5.
	 */
	public static void loadBoss1()
	{
		if(boss1Wait!=null)
		{
			boss1Wait[0].setTextTureSp(Utils.getTosdcardImage(strB1+"j1"));
			boss1Wait[1].setTextTureSp(boss1Wait[0].getT());
			boss1Wait[2].setTextTureSp(Utils.getTosdcardImage(strB1+"j2"));
			boss1Wait[3].setTextTureSp(boss1Wait[2].getT());
			boss1Wait[4].setTextTureSp(Utils.getTosdcardImage(strB1+"j3"));
			boss1Wait[5].setTextTureSp(boss1Wait[4].getT());
			boss1Wait[6].setTextTureSp(Utils.getTosdcardImage(strB1+"j4"));
			boss1Wait[7].setTextTureSp(boss1Wait[6].getT());
			boss1Wait[8].setTextTureSp(Utils.getTosdcardImage(strB1+"j5"));

			
			// The reload path fills Go slots 0..10 only; slot 11 was left null by the allocating
			// path and stays null.
			boss1Go[0].setTextTureSp(Utils.getTosdcardImage(strB1+"m1"));
			boss1Go[1].setTextTureSp(boss1Go[0].getT());
			boss1Go[2].setTextTureSp(Utils.getTosdcardImage(strB1+"m2"));
			boss1Go[3].setTextTureSp(boss1Go[2].getT());
			boss1Go[4].setTextTureSp(Utils.getTosdcardImage(strB1+"m3"));
			boss1Go[5].setTextTureSp(boss1Go[4].getT());
			boss1Go[6].setTextTureSp(Utils.getTosdcardImage(strB1+"m4"));
			boss1Go[7].setTextTureSp(boss1Go[6].getT());
			boss1Go[8].setTextTureSp(Utils.getTosdcardImage(strB1+"m5"));
			boss1Go[9].setTextTureSp(Utils.getTosdcardImage(strB1+"m6"));
			boss1Go[10].setTextTureSp(Utils.getTosdcardImage(strB1+"m7"));
			
			
			for(int i=0;i<boss1Atk.length;i++)
			{
				boss1Atk[i].setTextTureSp(Utils.getTosdcardImage(strB1+"k"+(i+1)));
			}
			for(int i=0;i<boss1Atk2.length;i++)
			{
				boss1Atk2[i].setTextTureSp(Utils.getTosdcardImage(strB1+"n"+(i+1)));
			}
			for(int i=0;i<boss1ByAtk.length;i++)
			{
				boss1ByAtk[i].setTextTureSp(Utils.getTosdcardImage(strB1+"l"+(i+1)));
			}
			for(int i=0;i<boss1Down.length;i++)
			{
				boss1Down[i].setTextTureSp(Utils.getTosdcardImage(strB1+"i"+(i+1)));
			}
			for(int i=0;i<boss1Die.length;i++)
			{
				boss1Die[i].setTextTureSp(Utils.getTosdcardImage(strB1+"o"+(i+1)));
			}
			System.out.println("boss2再次被加载");
		}
		else
		{
			// Repeats are shared objects: Wait slots 1, 3, 5 and 7 are slots 0, 2, 4 and 6, and Go
			// pairs its slots 0..7 the same way.
			boss1Wait=new TextTureSp[9];
			boss1Wait[0]=new TextTureSp(Utils.getTosdcardImage(strB1+"j1"));
			boss1Wait[1]=boss1Wait[0];
			boss1Wait[2]=new TextTureSp(Utils.getTosdcardImage(strB1+"j2"));
			boss1Wait[3]=boss1Wait[2];
			boss1Wait[4]=new TextTureSp(Utils.getTosdcardImage(strB1+"j3"));
			boss1Wait[5]=boss1Wait[4];
			boss1Wait[6]=new TextTureSp(Utils.getTosdcardImage(strB1+"j4"));
			boss1Wait[7]=boss1Wait[6];
			boss1Wait[8]=new TextTureSp(Utils.getTosdcardImage(strB1+"j5"));
			
			boss1Go=new TextTureSp[12];
			boss1Go[0]=new TextTureSp(Utils.getTosdcardImage(strB1+"m1"));
			boss1Go[1]=boss1Go[0];
			boss1Go[2]=new TextTureSp(Utils.getTosdcardImage(strB1+"m2"));
			boss1Go[3]=boss1Go[2];
			boss1Go[4]=new TextTureSp(Utils.getTosdcardImage(strB1+"m3"));
			boss1Go[5]=boss1Go[4];
			boss1Go[6]=new TextTureSp(Utils.getTosdcardImage(strB1+"m4"));
			boss1Go[7]=boss1Go[6];
			boss1Go[8]=new TextTureSp(Utils.getTosdcardImage(strB1+"m5"));
			boss1Go[9]=new TextTureSp(Utils.getTosdcardImage(strB1+"m6"));
			boss1Go[10]=new TextTureSp(Utils.getTosdcardImage(strB1+"m7"));
			boss1Go[11]=null;
			
			boss1Atk=new TextTureSp[6];
			for(int i=0;i<boss1Atk.length;i++)
			{
				boss1Atk[i]=new TextTureSp(Utils.getTosdcardImage(strB1+"k"+(i+1)));
			}
			boss1Atk2=new TextTureSp[13];
			for(int i=0;i<boss1Atk2.length;i++)
			{
				boss1Atk2[i]=new TextTureSp(Utils.getTosdcardImage(strB1+"n"+(i+1)));
			}
			boss1ByAtk=new TextTureSp[4];
			for(int i=0;i<boss1ByAtk.length;i++)
			{
				boss1ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(strB1+"l"+(i+1)));
			}
			boss1Down=new TextTureSp[8];
			for(int i=0;i<boss1Down.length;i++)
			{
				boss1Down[i]=new TextTureSp(Utils.getTosdcardImage(strB1+"i"+(i+1)));
			}
			boss1Die=new TextTureSp[5];
			for(int i=0;i<boss1Die.length;i++)
			{
				boss1Die[i]=new TextTureSp(Utils.getTosdcardImage(strB1+"o"+(i+1)));
			}
		}
		
		
		isEndBoss1=true;
	}
	
	final static String strB2="imgs/npc/boss2/";
	
	public static TextTureSp boss2Wait[];
	public static TextTureSp boss2Go[];
	public static TextTureSp boss2Atk[];
	public static TextTureSp boss2Atk2[];
	public static TextTureSp boss2Atk3[];
	public static TextTureSp boss2ByAtk[];
	public static TextTureSp boss2Down[];
	public static TextTureSp boss2Die[];
	
	/**
	 * Boss 2 has three attack sets. Sizes are Wait 4 (a1, a1, a4, a4), Go 5 (y1..y5), Atk 5
	 * (g1..g5), Atk2 8, Atk3 11 (szg1..szg11), ByAtk 3 (s1..s3), Down 11 (d1..d11) and Die 7.
	 */
	public static void loadBoss2()
	{
		if(boss2Wait!=null)
		{
			boss2Wait[0].setTextTureSp(Utils.getTosdcardImage(strB2+"a1"));
			boss2Wait[1].setTextTureSp(boss2Wait[0].getT());
			boss2Wait[2].setTextTureSp(Utils.getTosdcardImage(strB2+"a4"));
			boss2Wait[3].setTextTureSp(boss2Wait[2].getT());

			for(int i=0;i<boss2Go.length;i++)
			{
				boss2Go[i].setTextTureSp(Utils.getTosdcardImage(strB2+"y"+(i+1)));
			}
			for(int i=0;i<boss2Atk.length;i++)
			{
				boss2Atk[i].setTextTureSp(Utils.getTosdcardImage(strB2+"g"+(i+1)));
			}
			// Atk2 loads sg1..sg7 into slots 0..6, and slot 7 returns to sg1, so the sequence ends
			// on its first image.
			for(int i=0;i<boss2Atk2.length-1;i++)
			{
				boss2Atk2[i].setTextTureSp(Utils.getTosdcardImage(strB2+"sg"+(i+1)));
			}
			boss2Atk2[7].setTextTureSp(boss2Atk2[0].getT());
			
			for(int i=0;i<boss2Atk3.length;i++)
			{
				boss2Atk3[i].setTextTureSp(Utils.getTosdcardImage(strB2+"szg"+(i+1)));
			}
			for(int i=0;i<boss2ByAtk.length;i++)
			{
				boss2ByAtk[i].setTextTureSp(Utils.getTosdcardImage(strB2+"s"+(i+1)));
			}
			// Down and Die share d1..d6: for i below 6 the Die slot takes Down's image, while Down
			// slots 6..10 hold d7..d11 alone.
			for(int i=0;i<boss2Down.length;i++)
			{
				if(i<6)
				{
					boss2Down[i].setTextTureSp(Utils.getTosdcardImage(strB2+"d"+(i+1)));
					boss2Die[i].setTextTureSp(boss2Down[i].getT());
				}
				else
				{
					boss2Down[i].setTextTureSp(Utils.getTosdcardImage(strB2+"d"+(i+1)));
				}
			}
			// Die's seventh slot comes from a file outside the d series; its name is the decimal
			// digits of the int joined to strB2.
			boss2Die[6].setTextTureSp(Utils.getTosdcardImage(strB2+788+""));
		}
		else
		{
			boss2Wait=new TextTureSp[4];
			boss2Wait[0]=new TextTureSp(Utils.getTosdcardImage(strB2+"a1"));
			boss2Wait[1]=boss2Wait[0];
			boss2Wait[2]=new TextTureSp(Utils.getTosdcardImage(strB2+"a4"));
			boss2Wait[3]=boss2Wait[2];
			
			boss2Go=new TextTureSp[5];
			for(int i=0;i<boss2Go.length;i++)
			{
				boss2Go[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"y"+(i+1)));
			}
			boss2Atk=new TextTureSp[5];
			for(int i=0;i<boss2Atk.length;i++)
			{
				boss2Atk[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"g"+(i+1)));
			}
			boss2Atk2=new TextTureSp[8];
			for(int i=0;i<boss2Atk2.length-1;i++)
			{
				boss2Atk2[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"sg"+(i+1)));
			}
			boss2Atk2[7]=boss2Atk2[0];
			
			boss2Atk3=new TextTureSp[11];
			for(int i=0;i<boss2Atk3.length;i++)
			{
				boss2Atk3[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"szg"+(i+1)));
			}
			boss2ByAtk=new TextTureSp[3];
			for(int i=0;i<boss2ByAtk.length;i++)
			{
				boss2ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"s"+(i+1)));
			}
			boss2Down=new TextTureSp[11];
			
			boss2Die=new TextTureSp[7];
			for(int i=0;i<boss2Down.length;i++)
			{
				if(i<6)
				{
					boss2Down[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"d"+(i+1)));
					boss2Die[i]=boss2Down[i];
				}
				else
				{
					boss2Down[i]=new TextTureSp(Utils.getTosdcardImage(strB2+"d"+(i+1)));
				}
			}
			boss2Die[6]=new TextTureSp(Utils.getTosdcardImage(strB2+788+""));
		}
		isEndBoss2=true;
	}
	final static String strB3="imgs/npc/boss3/";
	
	public static TextTureSp boss3Wait[];
	public static TextTureSp boss3Go[];
	public static TextTureSp boss3Atk[];
	public static TextTureSp boss3Atk2[];
	public static TextTureSp boss3Atk3[];
	public static TextTureSp boss3ByAtk[];
	public static TextTureSp boss3JG[];
	public static TextTureSp boss3Eff[];
	public static TextTureSp boss3Die[];
	
	/**
	 * 加载boss3动画
	 * */
	public static void loadBoss3()
	{
		// Boss 3's Go set is its Wait set: five objects from yd1..yd5 serve both. Atk loads
		// gj1..gj8 and Atk2 gj01..gj08, the extra 0 keeping those names apart from Atk's. Die
		// loads sw1..sw9, JG loads jg1..jg7, and Eff holds one xiaoguo frame.
		if(boss3Wait!=null)
		{

			// Wait[i] is refreshed, then copied into Go[i]. This relies on Go being at least as
			// long as Wait; both have 5 slots.
			for(int i=0;i<boss3Wait.length;i++)
			{
				boss3Wait[i].setTextTureSp(Utils.getTosdcardImage(strB3+"yd"+(i+1)));
				boss3Go[i].setTextTureSp(boss3Wait[i].getT());
			}

			for(int i=0;i<boss3Atk.length;i++)
			{
				boss3Atk[i].setTextTureSp(Utils.getTosdcardImage(strB3+"gj"+(i+1)));
			}
			for(int i=0;i<boss3Atk2.length;i++)
			{
				boss3Atk2[i].setTextTureSp(Utils.getTosdcardImage(strB3+"gj0"+(i+1)));	
				// Atk3 takes Atk2's first six images directly. Further down it alternates Atk2[4]
				// and Atk2[5] three times and ends on Atk2[6] and Atk2[7], giving the frame order
				// 0,1,2,3,4,5,4,5,4,5,4,5,6,7 over 14 slots.
				if(i<6)
				{
					boss3Atk3[i].setTextTureSp(boss3Atk2[i].getT());
				}
			}
			boss3ByAtk[0].setTextTureSp(Utils.getTosdcardImage(strB3+"ss1"));	
			boss3ByAtk[1].setTextTureSp(boss3ByAtk[0].getT());
			boss3ByAtk[2].setTextTureSp(Utils.getTosdcardImage(strB3+"ss2"));	
			boss3ByAtk[3].setTextTureSp(boss3ByAtk[2].getT());
			boss3Atk3[6].setTextTureSp(boss3Atk2[4].getT());
			boss3Atk3[7].setTextTureSp(boss3Atk2[5].getT());
			boss3Atk3[8].setTextTureSp(boss3Atk2[4].getT());
			boss3Atk3[9].setTextTureSp(boss3Atk2[5].getT());
			boss3Atk3[10].setTextTureSp(boss3Atk2[4].getT());
			boss3Atk3[11].setTextTureSp(boss3Atk2[5].getT());
			
			boss3Atk3[12].setTextTureSp(boss3Atk2[6].getT());
			boss3Atk3[13].setTextTureSp(boss3Atk2[7].getT());
			
			for(int i=0;i<boss3Die.length;i++)
			{
				boss3Die[i].setTextTureSp(Utils.getTosdcardImage(strB3+"sw"+(i+1)));
			}
			for(int i=0;i<boss3JG.length;i++)
			{
				boss3JG[i].setTextTureSp(Utils.getTosdcardImage(strB3+"jg"+(i+1)));
			}
			boss3Eff[0].setTextTureSp(Utils.getTosdcardImage(strB3+"xiaoguo"));
		}
		else
		{
			boss3Wait=new TextTureSp[5];
			boss3Go=new TextTureSp[5];
			for(int i=0;i<boss3Wait.length;i++)
			{

				boss3Wait[i]=new TextTureSp(Utils.getTosdcardImage(strB3+"yd"+(i+1)));
				boss3Go[i]=boss3Wait[i];
			}
			boss3Atk=new TextTureSp[8];
			for(int i=0;i<boss3Atk.length;i++)
			{
				boss3Atk[i]=new TextTureSp(Utils.getTosdcardImage(strB3+"gj"+(i+1)));
			}
			boss3Atk2=new TextTureSp[8];
			boss3Atk3=new TextTureSp[14];
			for(int i=0;i<boss3Atk2.length;i++)
			{
				boss3Atk2[i]=new TextTureSp(Utils.getTosdcardImage(strB3+"gj0"+(i+1)));
				if(i<6)
				{
					boss3Atk3[i]=boss3Atk2[i];
				}
			}
			boss3ByAtk=new TextTureSp[4];
			boss3ByAtk[0]=new TextTureSp(Utils.getTosdcardImage(strB3+"ss1"));
			boss3ByAtk[1]=boss3ByAtk[0];
			boss3ByAtk[2]=new TextTureSp(Utils.getTosdcardImage(strB3+"ss2"));
			boss3ByAtk[3]=boss3ByAtk[2];
			// These tail assignments need only Atk2 to be filled, so they can follow ByAtk. In
			// this branch they share Atk2's objects instead of copying images.
			boss3Atk3[6]=boss3Atk2[4];
			boss3Atk3[7]=boss3Atk2[5];
			boss3Atk3[8]=boss3Atk2[4];
			boss3Atk3[9]=boss3Atk2[5];
			boss3Atk3[10]=boss3Atk2[4];
			boss3Atk3[11]=boss3Atk2[5];
			boss3Atk3[12]=boss3Atk2[6];
			boss3Atk3[13]=boss3Atk2[7];
			
			boss3Die=new TextTureSp[9];
			for(int i=0;i<boss3Die.length;i++)
			{
				boss3Die[i]=new TextTureSp(Utils.getTosdcardImage(strB3+"sw"+(i+1)));
			}
			boss3JG=new TextTureSp[7];
			for(int i=0;i<boss3JG.length;i++)
			{
				boss3JG[i]=new TextTureSp(Utils.getTosdcardImage(strB3+"jg"+(i+1)));
			}
			
			boss3Eff=new TextTureSp[1];
			boss3Eff[0]=new TextTureSp(Utils.getTosdcardImage(strB3+"xiaoguo"));
		}
		isEndBoss3=true;
	}
	
	final static String strB4="imgs/npc/boss4/";
	public static TextTureSp boss4Wait[];
	public static TextTureSp boss4Go[];
	public static TextTureSp boss4Atk[];
	public static TextTureSp boss4Atk2[];
	public static TextTureSp boss4Atk3[];
	public static TextTureSp boss4ByAtk[];
	public static TextTureSp boss4Down[];
	public static TextTureSp boss4Die[];
	public static TextTureSp boss4Eff[];
	public static TextTureSp boss4EffBu[];
	
	/**
	 * Boss 4 has three attack sets plus two single-frame effect sets, Eff (xiaoguo) and EffBu
	 * (zidan). Wait is dj1, dj1, dj2, dj2; Go is yd1..yd4; Atk is gj1..gj10. Atk2 is gj21..gj24
	 * because its prefix is "gj2". Atk3 is jia twice, then Atk2's first two frames. ByAtk is ss1,
	 * ss1, ss2, ss2.
	 */
	public static void loadBoss4()
	{
		if(boss4Wait!=null)
		{
			boss4Wait[0].setTextTureSp(Utils.getTosdcardImage(strB4+"dj1"));
			boss4Wait[1].setTextTureSp(boss4Wait[0].getT());
			boss4Wait[2].setTextTureSp(Utils.getTosdcardImage(strB4+"dj2"));
			boss4Wait[3].setTextTureSp(boss4Wait[2].getT());
			
			for(int i=0;i<boss4Go.length;i++)
			{
				boss4Go[i].setTextTureSp(Utils.getTosdcardImage(strB4+"yd"+(i+1)));
			}
			for(int i=0;i<boss4Atk.length;i++)
			{
				boss4Atk[i].setTextTureSp(Utils.getTosdcardImage(strB4+"gj"+(i+1)));
			}
			for(int i=0;i<boss4Atk2.length;i++)
			{
				boss4Atk2[i].setTextTureSp(Utils.getTosdcardImage(strB4+"gj2"+(i+1)));
			}
			boss4Atk3[0].setTextTureSp(Utils.getTosdcardImage(strB4+"jia"));
			boss4Atk3[1].setTextTureSp(boss4Atk3[0].getT());
			boss4Atk3[2].setTextTureSp(boss4Atk2[0].getT());
			boss4Atk3[3].setTextTureSp(boss4Atk2[1].getT());
			
			boss4ByAtk[0].setTextTureSp(Utils.getTosdcardImage(strB4+"ss1"));
			boss4ByAtk[1].setTextTureSp(boss4ByAtk[0].getT());
			boss4ByAtk[2].setTextTureSp(Utils.getTosdcardImage(strB4+"ss2"));
			boss4ByAtk[3].setTextTureSp(boss4ByAtk[2].getT());
			
			// Die refreshes sw1..sw12. In the same pass, Down slots 0..6 (i < 8 - 1) take
			// sw1..sw7; slot 7 is handled after the loop.
			for(int i=0;i<boss4Die.length;i++)
			{
				boss4Die[i].setTextTureSp(Utils.getTosdcardImage(strB4+"sw"+(i+1)));
				if(i<boss4Down.length-1)
				{
					boss4Down[i].setTextTureSp(boss4Die[i].getT());
				}
			}
			boss4Down[7]=boss4Down[6];
			
			boss4Eff[0].setTextTureSp(Utils.getTosdcardImage(strB4+"xiaoguo"));
			
			boss4EffBu[0].setTextTureSp(Utils.getTosdcardImage(strB4+"zidan"));
		}
		else
		{
			// Wait and ByAtk use the same doubling as the reload path, but here slots 1 and 3 are
			// the same objects as slots 0 and 2.
			boss4Wait=new TextTureSp[4];
			boss4Wait[0]=new TextTureSp(Utils.getTosdcardImage(strB4+"dj1"));
			boss4Wait[1]=boss4Wait[0];
			boss4Wait[2]=new TextTureSp(Utils.getTosdcardImage(strB4+"dj2"));
			boss4Wait[3]=boss4Wait[2];
			
			boss4Go=new TextTureSp[4];
			for(int i=0;i<boss4Go.length;i++)
			{
				boss4Go[i]=new TextTureSp(Utils.getTosdcardImage(strB4+"yd"+(i+1)));
			}
			boss4Atk=new TextTureSp[10];
			for(int i=0;i<boss4Atk.length;i++)
			{
				boss4Atk[i]=new TextTureSp(Utils.getTosdcardImage(strB4+"gj"+(i+1)));
			}
			boss4Atk2=new TextTureSp[4];
			boss4Atk3=new TextTureSp[4];
			for(int i=0;i<boss4Atk2.length;i++)
			{
				boss4Atk2[i]=new TextTureSp(Utils.getTosdcardImage(strB4+"gj2"+(i+1)));
			}
			// Atk3 reuses Atk2's first two objects, so Atk2 must be built before these lines.
			boss4Atk3[0]=new TextTureSp(Utils.getTosdcardImage(strB4+"jia"));
			boss4Atk3[1]=boss4Atk3[0];
			boss4Atk3[2]=boss4Atk2[0];
			boss4Atk3[3]=boss4Atk2[1];
			
			
			boss4ByAtk=new TextTureSp[4];
			boss4ByAtk[0]=new TextTureSp(Utils.getTosdcardImage(strB4+"ss1"));
			boss4ByAtk[1]=boss4ByAtk[0];
			boss4ByAtk[2]=new TextTureSp(Utils.getTosdcardImage(strB4+"ss2"));
			boss4ByAtk[3]=boss4ByAtk[2];
			
			boss4Die=new TextTureSp[12];
			boss4Down=new TextTureSp[8];
			// Die holds sw1..sw12. The first seven Down slots (i < 8 - 1) share Die's frames,
			// sw1..sw7, and slot 7 repeats sw7.
			for(int i=0;i<boss4Die.length;i++)
			{
				boss4Die[i]=new TextTureSp(Utils.getTosdcardImage(strB4+"sw"+(i+1)));
				if(i<boss4Down.length-1)
				{
					boss4Down[i]=boss4Die[i];
				}
			}
			boss4Down[7]=boss4Down[6];
			
			boss4Eff=new TextTureSp[1];
			boss4Eff[0]=new TextTureSp(Utils.getTosdcardImage(strB4+"xiaoguo"));
			
			boss4EffBu=new TextTureSp[1];
			boss4EffBu[0]=new TextTureSp(Utils.getTosdcardImage(strB4+"zidan"));
		}
		isEndBoss4=true;
	}
	
	final static String strB5="imgs/npc/boss5/";
	public static TextTureSp boss5Wait[];
	public static TextTureSp boss5Go[];
	public static TextTureSp boss5Atk[];
	public static TextTureSp boss5Atk2[];
	public static TextTureSp boss5Atk3[];
	public static TextTureSp boss5ByAtk[];
	public static TextTureSp boss5Down[];
	public static TextTureSp boss5Die[];
	
	/**
	 * Boss 5 loads its six ByAtk images a1..a6 first, because Go, Wait and Die are assembled from
	 * them with Utils.addTextTureSp: Go from ByAtk[2..5], Wait from ByAtk[1..5], Die from
	 * ByAtk[0..1]. Atk loads gj1..gj6, Atk2 gj21..gj25 and Atk3 gj31..gj36.
	 */
	public static void loadBoss5()
	{
		if(boss5Wait!=null)
		{
			for(int i=0;i<boss5ByAtk.length;i++)
			{
				boss5ByAtk[i].setTextTureSp(Utils.getTosdcardImage(strB5+"a"+(i+1)));
			}

			// On reload, the arrays returned by Utils.addTextTureSp serve only as image sources.
			// This class's addTextTureSp copies their images into the existing Go, Wait and Die
			// objects, so the loop above must refresh ByAtk first.
			addTextTureSp(boss5Go, Utils.addTextTureSp(boss5ByAtk[2], boss5ByAtk[3], boss5ByAtk[4],boss5ByAtk[5]));
			addTextTureSp(boss5Wait, Utils.addTextTureSp(boss5ByAtk[1], boss5ByAtk[2],boss5ByAtk[3],
					boss5ByAtk[4],boss5ByAtk[5]));
			addTextTureSp(boss5Die, Utils.addTextTureSp(boss5ByAtk[0], boss5ByAtk[1]));
			
			for(int i=0;i<boss5Atk.length;i++)
			{
				boss5Atk[i].setTextTureSp(Utils.getTosdcardImage(strB5+"gj"+(i+1)));
			}
			for(int i=0;i<boss5Atk2.length;i++)
			{
				boss5Atk2[i].setTextTureSp(Utils.getTosdcardImage(strB5+"gj2"+(i+1)));
			}
			for(int i=0;i<boss5Atk3.length;i++)
			{
				boss5Atk3[i].setTextTureSp(Utils.getTosdcardImage(strB5+"gj3"+(i+1)));
			}
			
		}
		else
		{
			// boss5Wait and boss5Go are replaced a few lines below by the arrays
			// Utils.addTextTureSp returns, so the lengths that matter are those of the returned
			// arrays.
			boss5Wait=new TextTureSp[6];
			boss5Go=new TextTureSp[6];
			boss5ByAtk=new TextTureSp[6];
			for(int i=0;i<boss5ByAtk.length;i++)
			{
				boss5ByAtk[i]=new TextTureSp(Utils.getTosdcardImage(strB5+"a"+(i+1)));
			}
			
			boss5Go=Utils.addTextTureSp(boss5ByAtk[2], boss5ByAtk[3], boss5ByAtk[4],boss5ByAtk[5]);
			boss5Wait=Utils.addTextTureSp(boss5ByAtk[1], boss5ByAtk[2],boss5ByAtk[3],
					boss5ByAtk[4],boss5ByAtk[5]);
			boss5Die=Utils.addTextTureSp(boss5ByAtk[0], boss5ByAtk[1]);
			
			
			boss5Atk=new TextTureSp[6];
			for(int i=0;i<boss5Atk.length;i++)
			{
				boss5Atk[i]=new TextTureSp(Utils.getTosdcardImage(strB5+"gj"+(i+1)));
			}
			boss5Atk2=new TextTureSp[5];
			for(int i=0;i<boss5Atk2.length;i++)
			{
				boss5Atk2[i]=new TextTureSp(Utils.getTosdcardImage(strB5+"gj2"+(i+1)));
			}
			boss5Atk3=new TextTureSp[6];
			for(int i=0;i<boss5Atk3.length;i++)
			{
				boss5Atk3[i]=new TextTureSp(Utils.getTosdcardImage(strB5+"gj3"+(i+1)));
			}
		}
		isEndBoss5=true;
	}
	
	/**
	 * Lowers all thirteen isEnd flags, then releases every boss set followed by every NPC set.
	 * Afterwards each loader finds its Wait array null and takes the allocating path.
	 */
	public static final void cleanNpc()
	{
		isEndBoss5=false;
		isEndBoss4=false;
		isEndBoss3=false;
		isEndBoss2=false;
		isEndBoss1=false;
		
		isEndNpc8=false;
		isEndNpc7=false;
		isEndNpc6=false;
		isEndNpc5=false;
		isEndNpc4=false;
		isEndNpc3=false;
		isEndNpc2=false;
		isEndNpc1=false;
		cleanboss1();
		cleanboss2();
		cleanboss3();
		cleanboss4();
		cleanboss5();
		
		cleanNpc1();
		cleanNpc2();
		cleanNpc3();
		cleanNpc4();
		cleanNpc5();
		cleanNpc6();
		cleanNpc7();
		cleanNpc8();
		
	}
	/**
	 * Lowers all thirteen flags like cleanNpc(), but releases only NPC sets 1, 2, 4, 5, 7 and 8.
	 * NPCs 3 and 6 and all bosses keep their arrays, so their next load takes the reload path even
	 * though their flags are now false.
	 */
	public static final void cleanNpc(byte in)
	{
		isEndBoss5=false;
		isEndBoss4=false;
		isEndBoss3=false;
		isEndBoss2=false;
		isEndBoss1=false;
		
		isEndNpc8=false;
		isEndNpc7=false;
		isEndNpc6=false;
		isEndNpc5=false;
		isEndNpc4=false;
		isEndNpc3=false;
		isEndNpc2=false;
		isEndNpc1=false;
		
		cleanNpc1();
		cleanNpc2();
		cleanNpc4();
		cleanNpc5();
		cleanNpc7();
		cleanNpc8();
		
	}
	
	/**
	 * Passes each npc1 array to Utils.bitmapRecycle and then nulls the field; recycling comes
	 * first because the nulled field no longer reaches the array. Some objects sit in several
	 * arrays (npc1ByCatch[0] is npc1Wait[0]), so they are passed more than once.
	 */
	public static void cleanNpc1()
	{
		Utils.bitmapRecycle(npc1Wait);
		Utils.bitmapRecycle(npc1Go);
		Utils.bitmapRecycle(npc1Atk);
		Utils.bitmapRecycle(npc1ByAtk);
		Utils.bitmapRecycle(npc1Down);
		Utils.bitmapRecycle(npc1Die);
		Utils.bitmapRecycle(npc1ByCatch);
		 npc1Wait=null;
		 npc1Go=null;
		 npc1Atk=null;
		 npc1ByAtk=null;
		 npc1Down=null;
		 npc1Die=null;
		 npc1ByCatch=null;
	}
	/**
	 * Same release order as cleanNpc1; here too npc2ByCatch[0] is npc2Wait[0].
	 */
	public static void cleanNpc2()
	{
		Utils.bitmapRecycle(npc2Wait);
		Utils.bitmapRecycle(npc2Go);
		Utils.bitmapRecycle(npc2Atk);
		Utils.bitmapRecycle(npc2ByAtk);
		Utils.bitmapRecycle(npc2Down);
		Utils.bitmapRecycle(npc2Die);
		Utils.bitmapRecycle(npc2ByCatch);
		 npc2Wait=null;
		 npc2Go=null;
		 npc2Atk=null;
		 npc2ByAtk=null;
		 npc2Down=null;
		 npc2Die=null;
		 npc2ByCatch=null;
	}
	/**
	 * Releases NPC 3's seven sets. Unlike NPCs 1 and 2, npc3ByCatch holds its own objects.
	 */
	public static void cleanNpc3()
	{
		Utils.bitmapRecycle(npc3Wait);
		Utils.bitmapRecycle(npc3Go);
		Utils.bitmapRecycle(npc3Atk);
		Utils.bitmapRecycle(npc3ByAtk);
		Utils.bitmapRecycle(npc3Down);
		Utils.bitmapRecycle(npc3Die);
		Utils.bitmapRecycle(npc3ByCatch);
		 npc3Wait=null;
		 npc3Go=null;
		 npc3Atk=null;
		 npc3ByAtk=null;
		 npc3Down=null;
		 npc3Die=null;
		 npc3ByCatch=null;
	}
	/**
	 * Also releases npc4Show; only NPC 4 and NPC 6 have a Show set.
	 */
	public static void cleanNpc4()
	{
		Utils.bitmapRecycle(npc4Wait);
		Utils.bitmapRecycle(npc4Go);
		Utils.bitmapRecycle(npc4Atk);
		Utils.bitmapRecycle(npc4ByAtk);
		Utils.bitmapRecycle(npc4Down);
		Utils.bitmapRecycle(npc4Die);
		Utils.bitmapRecycle(npc4ByCatch);
		Utils.bitmapRecycle(npc4Show);
		npc4Wait=null;
		npc4Go=null;
		npc4Atk=null;
		npc4ByAtk=null;
		npc4Down=null;
		npc4Die=null;
		npc4ByCatch=null;
		npc4Show=null;
	}
	/**
	 * Covers both attack sets. npc5Die's objects are also in npc5Down, so they reach
	 * Utils.bitmapRecycle through both arrays.
	 */
	public static void cleanNpc5()
	{

		Utils.bitmapRecycle(npc5Wait);
		Utils.bitmapRecycle(npc5Go);
		Utils.bitmapRecycle(npc5Atk);
		Utils.bitmapRecycle(npc5Atk2);
		Utils.bitmapRecycle(npc5ByAtk);
		Utils.bitmapRecycle(npc5Down);
		Utils.bitmapRecycle(npc5Die);
		npc5Wait=null;
		npc5Go=null;
		npc5Atk=null;
		npc5Atk2=null;
		npc5ByAtk=null;
		npc5Down=null;
		npc5Die=null;

	}
	/**
	 * npc6Show holds null slots and objects that npc6Down also holds; it is passed as it stands.
	 */
	public static void cleanNpc6()
	{
		Utils.bitmapRecycle(npc6Wait);
		Utils.bitmapRecycle(npc6Go);
		Utils.bitmapRecycle(npc6Atk);
		Utils.bitmapRecycle(npc6ByAtk);
		Utils.bitmapRecycle(npc6Down);
		Utils.bitmapRecycle(npc6Die);
		Utils.bitmapRecycle(npc6Show);
		npc6Wait=null;
		npc6Go=null;
		npc6Atk=null;
		npc6ByAtk=null;
		npc6Down=null;
		npc6Die=null;
		npc6Show=null;
	}
	/**
	 * npc7Wait, npc7Go and npc7ByCatch share objects, as do npc7Down and npc7Die; each array is
	 * still passed separately.
	 */
	public static void cleanNpc7()
	{
		Utils.bitmapRecycle(npc7Wait);
		Utils.bitmapRecycle(npc7Go);
		Utils.bitmapRecycle(npc7Atk);
		Utils.bitmapRecycle(npc7ByAtk);
		Utils.bitmapRecycle(npc7Down);
		Utils.bitmapRecycle(npc7Die);
		Utils.bitmapRecycle(npc7ByCatch);
		npc7Wait=null;
		npc7Go=null;
		npc7Atk=null;
		npc7ByAtk=null;
		npc7Down=null;
		npc7Die=null;
		npc7ByCatch=null;
		
	}
	
	/**
	 * Releases NPC 8's arrays and nulls them, so the next loadNpc8 rebuilds everything from
	 * scratch.
	 */
	public static void cleanNpc8()
	{
		Utils.bitmapRecycle(npc8Wait);
		Utils.bitmapRecycle(npc8Go);
		Utils.bitmapRecycle(npc8Atk);
		Utils.bitmapRecycle(npc8ByAtk);
		Utils.bitmapRecycle(npc8Die);
		Utils.bitmapRecycle(npc8ByCatch);
		npc8Wait=null;
		npc8Go=null;
		npc8Atk=null;
		npc8ByAtk=null;
		npc8Die=null;
		npc8ByCatch=null;
	}
	
	/**
	 * boss1Go's last slot is null from loadBoss1, so Utils.bitmapRecycle receives an array with a
	 * null element here.
	 */
	public static void cleanboss1()
	{
		Utils.bitmapRecycle(boss1Wait);
		Utils.bitmapRecycle(boss1Go);
		Utils.bitmapRecycle(boss1Atk);
		Utils.bitmapRecycle(boss1Atk2);
		Utils.bitmapRecycle(boss1ByAtk);
		Utils.bitmapRecycle(boss1Down);
		Utils.bitmapRecycle(boss1Die);
		
		boss1Wait=null;
		boss1Go=null;
		boss1Atk=null;
		boss1Atk2=null;
		boss1ByAtk=null;
		boss1Down=null;
		boss1Die=null;
	}
	/**
	 * boss2Die shares six objects with boss2Down, and boss2Atk2's last slot is its first object.
	 */
	public static void cleanboss2()
	{
		Utils.bitmapRecycle(boss2Wait);
		Utils.bitmapRecycle(boss2Go);
		Utils.bitmapRecycle(boss2Atk);
		Utils.bitmapRecycle(boss2Atk2);
		Utils.bitmapRecycle(boss2Atk3);
		Utils.bitmapRecycle(boss2ByAtk);
		Utils.bitmapRecycle(boss2Down);
		Utils.bitmapRecycle(boss2Die);
		
		boss2Wait=null;
		boss2Go=null;
		boss2Atk=null;
		boss2Atk2=null;
		boss2Atk3=null;
		boss2ByAtk=null;
		boss2Down=null;
		boss2Die=null;
	}
	/**
	 * boss3Go holds boss3Wait's objects, and boss3Atk3 is built from boss3Atk2's, so those objects
	 * are passed twice.
	 */
	public static void cleanboss3()
	{
		Utils.bitmapRecycle(boss3Wait);
		Utils.bitmapRecycle(boss3Go);
		Utils.bitmapRecycle(boss3Atk);
		Utils.bitmapRecycle(boss3Atk2);
		Utils.bitmapRecycle(boss3Atk3);
		Utils.bitmapRecycle(boss3ByAtk);
		Utils.bitmapRecycle(boss3JG);
		Utils.bitmapRecycle(boss3Die);
		Utils.bitmapRecycle(boss3Eff);
		boss3Wait=null;
		boss3Go=null;
		boss3Atk=null;
		boss3Atk2=null;
		boss3Atk3=null;
		boss3ByAtk=null;
		boss3JG=null;
		boss3Die=null;
		boss3Eff=null;
	}
	/**
	 * Releases the ten boss 4 arrays, including the two effect sets.
	 */
	public static void cleanboss4()
	{
		Utils.bitmapRecycle(boss4Wait);
		Utils.bitmapRecycle(boss4Go);
		Utils.bitmapRecycle(boss4Atk);
		Utils.bitmapRecycle(boss4Atk2);
		Utils.bitmapRecycle(boss4Atk3);
		Utils.bitmapRecycle(boss4ByAtk);
		Utils.bitmapRecycle(boss4Down);
		Utils.bitmapRecycle(boss4Die);
		Utils.bitmapRecycle(boss4Eff);
		Utils.bitmapRecycle(boss4EffBu);
		boss4Wait=null;
		boss4Go=null;
		boss4Atk=null;
		boss4Atk2=null;
		boss4Atk3=null;
		boss4Atk3=null;
		boss4ByAtk=null;
		boss4Down=null;
		boss4Die=null;
		boss4Eff=null;
		boss4EffBu=null;
	}
	/**
	 * boss5Go, boss5Wait and boss5Die are the arrays Utils.addTextTureSp returned from
	 * boss5ByAtk's entries; each is passed here and then nulled with the rest.
	 */
	public static void cleanboss5()
	{

		Utils.bitmapRecycle(boss5Wait);
		Utils.bitmapRecycle(boss5Go);
		Utils.bitmapRecycle(boss5Atk);
		Utils.bitmapRecycle(boss5Atk2);
		Utils.bitmapRecycle(boss5Atk3);
		Utils.bitmapRecycle(boss5ByAtk);
		Utils.bitmapRecycle(boss5Down);
		Utils.bitmapRecycle(boss5Die);
		
		boss5Wait=null;
		boss5Go=null;
		boss5Atk=null;
		boss5Atk2=null;
		boss5Atk3=null;
		boss5ByAtk=null;
		boss5Down=null;
		boss5Die=null;
	
	}
	
	
}
