/*
 * Holds one user's cursor position and selection, with -1 meaning a value is unset; setMarkedPos
 * opens a selection and clears any earlier end, and setSelectionEnd then closes it.
 */
package c408h006;

public class User
{
	private int id;
	private int position;
	private int markedPos;
	private int selectionEnd;
	private boolean markActive; // true: a mark is set and the selection end is still open
	
	
	public User(int id)
	{
		this.id = id;
		this.position = -1;
		this.markedPos = -1;
		this.selectionEnd = -1;
		this.markActive = false;
	}
	
	public void setPosition(int position)
	{
		this.position = position;
	}
	
	public void setMarkedPos(int markedPos)
	{
		this.markedPos = markedPos;
		this.selectionEnd = -1;
		this.markActive = true;
	}
	
	/**
	 * Clearing markActive ends the open selection; only another setMarkedPos sets it true again.
	 */
	public void setSelectionEnd(int selectionEnd)
	{
		this.selectionEnd = selectionEnd;
		this.markActive = false;
	}
	
	public int getID()
	{
		return id;
	}
	public int getPosition()
	{
		return position;
	}
	public int getMarkedPos()
	{
		return markedPos;
	}
	
	public int getSelectionEnd()
	{
		return selectionEnd;
	}
	
	public boolean getMarkActive()
	{
		return markActive;
	}
}
