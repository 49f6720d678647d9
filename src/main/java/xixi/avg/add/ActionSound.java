package xixi.avg.add;

public interface ActionSound {
	void initSound();

	/** Plays this character's sound id: 0/1 attack, 2 hit, 3 knocked down, 4 death, 5 special. */
	void playSound(int id);
}
