/*
 * Holds a mutable pair of integer coordinates, set together by setXY.
 */
package xixi.avg.sprite;

public class Point {
	public int x;
	public int y;

	public Point(int xx, int yy) {
		x = xx;
		y = yy;
	}

	public void setXY(int xx, int yy) {
		x = xx;
		y = yy;
	}
}
