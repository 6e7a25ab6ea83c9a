package c408h006;

/**
 * Transfer class for commands. 
 * All data from <code>OmniEditor</code> to <code>Connection</code> and vice versa 
 * should be done with new object instances of this class.
 * 
 */
public class Command
{
	private int id;
	private String fileName;
	private String command;
	private int pos;
	private String file;
	
	
	public Command()
	{
		
	}
	public Command(int id, String fileName, String command, 
										int pos, String file)
	{
		this.id = id;
		this.fileName = fileName;
		this.command = command;
		this.pos = pos;
		this.file = file;
	}
	
	public int getID()
	{
		return id;
	}
	public String getFileName()
	{
		return fileName;
	}
	public String getCommand()
	{
		return command;
	}
	public int getPosition()
	{
		return pos;
	}
	public String getFile()
	{
		return file;
	}
	
}
