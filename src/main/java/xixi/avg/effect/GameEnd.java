/*
 * Plays a two-stage ending. Image win1 is shown for 401 deal calls. Then win3 and win2 are shown
 * for another 401 calls, after which StoryEff.gameEnd is called. The constructor loads the images
 * once and starts at STORYEND.
 */
package xixi.avg.effect;

import android.graphics.Canvas;

import xixi.avg.StoryEff;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class GameEnd {
	private static final byte STORYEND = 1, GAMEEND = 2;
	private static final int SHOWTIME = 400;
	private byte gameState;
	private TextTureSp[] ts;
	private int showTime;

	public GameEnd() {
		getData();
		gameState = STORYEND;
	}

	public void deal() {
		switch (gameState) {
		case STORYEND:
			if (showTime < SHOWTIME)
				showTime++;
			else {
				showTime = 0;
				gameState = GAMEEND;
			}
			break;
		case GAMEEND:
			if (showTime < SHOWTIME)
				showTime++;
			else {
				showTime = 0;
				// -1 matches neither case, so deal and draw both go idle and StoryEff.gameEnd runs
				// only once.
				gameState = -1;
				StoryEff.gameEnd();
			}
			break;
		}
	}

	public void draw(Canvas canvas) {
		switch (gameState) {
		case STORYEND:
			System.out.println("gameStategameState111");
			ts[0].drawTexture(canvas, 200, 200);
			break;
		case GAMEEND:
			System.out.println("gameStategameState222");
			ts[2].drawTexture(canvas);
			ts[1].drawTexture(canvas, 250, 120);
			break;
		}

	}

	public void getData() {
		if (ts == null) {
			ts = new TextTureSp[3];

			ts[0] = new TextTureSp(Utils.getTosdcardImage("imgs/win1"));
			ts[1] = new TextTureSp(Utils.getTosdcardImage("imgs/win2"));
			ts[2] = new TextTureSp(Utils.getTosdcardImage("imgs/win3"));
			// Bottom-aligns win3 on a 480-high layout: y is 480 minus its height.
			ts[2].setPointF_(0, 480 - ts[2].getWH(false));
		}
	}
}
