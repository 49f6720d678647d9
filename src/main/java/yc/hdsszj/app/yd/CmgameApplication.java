/*
 * Application subclass that loads the SDK's native library when the process starts.
 */
package yc.hdsszj.app.yd;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		// 加载SDK需要的.so文件
		System.loadLibrary("megjb");
	}

}
