/*
 * Tracks motion on each axis with a speed, an acceleration and a per-call change to that
 * acceleration. The setters also store saved copies, which replace restores. Each transd call
 * first adds the change to the acceleration. transdBox and transdBoy then add the acceleration to
 * the speed and offset by the speed, while the 1 variants offset by the acceleration alone.
 */
package xixi.utlis;

public class SimpleBox2 {
	private float Sx = 0, Sy = 0, Sxs = 0, Sys = 0;
	private float SxS2 = 0.1f, SyS2 = 0.1f, SxS2s = 0.1f, SyS2s = 0.1f;// x2,y2加速度
	private float SxS = 0.5f, SyS = 0.5f, SxSs = 0.5f, SySs = 0.5f;

	/**
	 * Resets only the working values and leaves the saved copies, so replace afterward restores
	 * the last set values.
	 */
	public void clean() {
		Sx = Sy = 0;
		SxS = SyS = 0.5f;
		SxS2 = SyS2 = 0.1f;
	}

	/**
	 * 初始化
	 */
	public void init() {
		Sx = 0;
		Sy = 0;
		Sxs = 0;
		Sys = 0;
		SxS2 = 0.1f;
		SyS2 = 0.1f;
		SxS2s = 0.1f;
		SyS2s = 0.1f;
		SxS = 0.5f;
		SyS = 0.5f;
		SxSs = 0.5f;
		SySs = 0.5f;
	}

	/**
	 * 还原
	 */
	public void replace() {
		Sx = Sxs;
		Sy = Sys;
		SxS = SxSs;
		SyS = SySs;
		SxS2 = SxS2s;
		SyS2 = SyS2s;
	}

	/**
	 * 设定加速度
	 */
	public void setChageSp(float Sx, float Sy) {
		this.SxS = Sx;
		this.SyS = Sy;
		SxSs = Sx;
		SySs = Sy;
	}

	/**
	 * 设定变化加速度
	 */
	public void setChageSp2(float Sx, float Sy) {
		this.SxS2 = Sx;
		this.SyS2 = Sy;
		SxS2s = Sx;
		SyS2s = Sy;
	}

	/**
	 * 设定速度
	 */
	public void setSpeed(float Sx, float Sy) {
		this.Sx = Sx;
		this.Sy = Sy;
		Sxs = Sx;
		Sys = Sy;
	}

	/**
	 * 开方形移动
	 */
	public float transdBox(float X, boolean outer) {
		// With the defaults, the first call gives SxS 0.6 and Sx 0.6 and returns X+0.6; the second
		// gives 0.7 and 1.3 and returns X+1.3.
		SxS += SxS2;
		if (outer)
			return X + (Sx += SxS);
		else
			return X - (Sx += SxS);
	}
	

	public float transdBox1(float X, boolean outer) {
		// Shares SxS with transdBox, so using both raises the acceleration twice per frame.
		SxS += SxS2;
		if (outer)
			return X + (SxS);
		else
			return X -(SxS);
	}

	public float transdBoy(float Y, boolean outer) {
		SyS += SyS2;
		if (outer)
			return Y + (Sy += SyS);
		else
			return Y - (Sy += SyS);
	}

	public float transdBoy1(float Y, boolean outer) {
		SyS += SyS2;
		if (outer)
			return Y +(SyS);
		else
			return Y - (SyS);
	}

}
