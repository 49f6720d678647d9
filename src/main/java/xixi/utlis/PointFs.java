/*
 * Mutable holder for twelve numbered points, (x, y) through (x11, y11), kept as public float
 * fields. Each setN pair writes one point, either from two floats or by copying a PointF's x and y
 * at call time. Later changes to that PointF are not reflected.
 */
package xixi.utlis;

import xixi.avg.sprite.PointF;

public class PointFs {
	public float x;
	public float y;
	public float x1;
	public float y1;
	public float x2;
	public float y2;
	public float x3;
	public float y3;
	public float x4;
	public float y4;
	public float x5;
	public float y5;
	public float x6;
	public float y6;
	public float x7;
	public float y7;
	public float x8;
	public float y8;
	public float x9;
	public float y9;
	public float x10;
	public float y10;
	public float x11;
	public float y11;

	/**
	 * All coordinates start at 0 until a setter writes them.
	 */
	public PointFs() {

	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
	/**
	 * Copies po's values once; a null po throws NullPointerException.
	 */
	public void set(PointF po) {
		this.x = po.x;
		this.y = po.y;
	}
	
	
	public void set1(float x, float y) {
		this.x1 = x;
		this.y1 = y;
	}
	public void set1(PointF po) {
		this.x1 = po.x;
		this.y1 = po.y;
	}
	
	/**
	 * The setters appear out of numeric order, but each pair writes only its own numbered fields.
	 */
	public void set10(float x, float y) {
		this.x10 = x;
		this.y10 = y;
	}
	public void set10(PointF po) {
		this.x10 = po.x;
		this.y10 = po.y;
	}
	
	
	public void set11(float x, float y) {
		this.x11 = x;
		this.y11 = y;
	}
	public void set11(PointF po) {
		this.x11 = po.x;
		this.y11 = po.y;
	}
	
	
	public void set2(float x, float y) {
		this.x2 = x;
		this.y2 = y;
	}
	public void set2(PointF po) {
		this.x2 = po.x;
		this.y2 = po.y;
	}
	
	
	public void set3(float x, float y) {
		this.x3 = x;
		this.y3 = y;
	}
	public void set3(PointF po) {
		this.x3 = po.x;
		this.y3 = po.y;
	}
	
	public void set4(float x, float y) {
		this.x4 = x;
		this.y4 = y;
	}
	public void set4(PointF po) {
		this.x4 = po.x;
		this.y4 = po.y;
	}
	
	public void set5(float x, float y) {
		this.x5 = x;
		this.y5 = y;
	}
	public void set5(PointF po) {
		this.x5 = po.x;
		this.y5 = po.y;
	}
	
	
	public void set6(float x, float y) {
		this.x6 = x;
		this.y6 = y;
	}
	public void set6(PointF po) {
		this.x6 = po.x;
		this.y6 = po.y;
	}
	
	public void set7(float x, float y) {
		this.x7 = x;
		this.y7 = y;
	}
	public void set7(PointF po) {
		this.x7 = po.x;
		this.y7 = po.y;
	}
	public void set8(float x, float y) {
		this.x8 = x;
		this.y8 = y;
	}
	public void set8(PointF po) {
		this.x8 = po.x;
		this.y8 = po.y;
	}
	public void set9(float x, float y) {
		this.x9 = x;
		this.y9 = y;
	}
	/**
	 * No method sets every point at once or reads points back, so callers read the public fields
	 * directly.
	 */
	public void set9(PointF po) {
		this.x9 = po.x;
		this.y9 = po.y;
	}

}
