package xixi.avg.add;

public interface PropAction {
	/** Turns a broken object into a pickup at (x, y). */
	void obtainProp(float x, float y);
}
