package xixi.avg.add;

import xixi.avg.SimpleSprite;

public interface OnClickSsprite {
	/**
	 * isHit tells whether the touch fell inside the sprite; sp.getType() is the touch phase (0 down,
	 * 1 up, 2 move).
	 */
	void onClick(boolean isHit, SimpleSprite sp);
}
