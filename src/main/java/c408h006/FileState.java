package c408h006;

import java.util.Vector;

/**
 * The <code>FileState</code> class is a structure, where all actual user information, as well as file content are
 * stored.
 * 
 */
public class FileState
{
	private Vector users;
	private String file;	
	
	public FileState()
	{
		
	}
	
	public FileState(Vector users, String file)
	{
		this.users = users;
		this.file = file;
	}
	
	
	public Vector getUsers()
	{
		return users;
	}
	public String getFile()
	{
		return file;
	}
}
