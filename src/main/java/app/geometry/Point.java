/*
 * Mutable pair of float coordinates that starts at the origin. Both constructors and setPosition
 * go through the setters, and toString prints values such as "X: 1.0 Y: 2.0".
 */
package app.geometry;

public class Point {

	private float x;

	private float y;

	public Point() {
		setX(0);
		setY(0);
	}

	public Point(float localX, float localY) {
		setX(localX);
		setY(localY);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setPosition(float newX, float newY) {
		setX(newX);
		setY(newY);
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return "X: " + getX() + " Y: " + getY();
	}
}
