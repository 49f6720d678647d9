package yc.hdsszj.app.yd;

/**
 * These values go into MyScene.MsState. They are separate from the GameState codes, so don't mix
 * the two.
 */
public interface MenuHelp
{
	/******************************游戏主进程菜单******************************************/
	//游戏第一屏
	byte LOGO		=	1;
	//游戏菜单
	byte MENU       =   2;
	//游戏中
	byte PLAY		=	3;
}
