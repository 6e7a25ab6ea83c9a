package c408h006;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * <code>Connection</code> describes the connection between all clients 
 * with the same file.
 * 
 */

public class Connection
{
	private Vector users;
	private String fileName;
	private int maxID = 0;
	private String file;
	
	
	public Connection(String fileName)
	{
		this.fileName = fileName;
		users = new Vector();
		// read the current content of the file, line breaks included
		try (BufferedReader file = new BufferedReader(new FileReader(fileName)))
		{
			StringBuffer content = new StringBuffer();
			int c;
			while ((c = file.read()) != -1)
				content.append((char) c);
			this.file = content.toString();
		}
		catch (IOException e)
		{
			// the file cannot be read: start with empty content
			this.file = "";
		}
	}
	public String getFileName()
	{
		return fileName;
	}

	// Add user to Vector and return his ID
	public int addUser()
	{
		maxID++;
		users.addElement(new User(maxID));
		return maxID;
	}
	
	/**
	 * Executes a command, a user has called. 
	 * @return	success or content of the command 
	 * 			(or "#ERR#" if command couldn't be executed)
	 */
	public String performCommand(Command command)
	{
		if (getUser(command.getID()) != null)
		{
			String commandName = command.getCommand();
			
			if (commandName.equals("download"))
			{
				return download(command);
			}
			else if (commandName.equals("upload"))
			{
				return upload(command);
			}
			else if (commandName.equals("move"))
			{
				return move(command);
			}
			else if (commandName.equals("mark"))
			{
				return mark(command);
			}
			else if (commandName.equals("select"))
			{
				return select(command);
			}
			else
			{
				return "#ERR#";
			}
		}
		else
		{
			return "#ERR#";
		}	
	}

	
	/**
	 * Saves the <code>Connection</code>'s file under the command's file name.
	 * @return	"#OK#" (save stable) or "#ERR#" (save not successful!)
	 */
	public String download(Command command)
	{
		// create the file or overwrite it if it exists
		String fileName = command.getFileName();
		try (BufferedWriter file = new BufferedWriter(new FileWriter(fileName)))
		{
			// write the current content into the file
			file.write(this.file);
			
			return "#OK#";
		}
		catch (IOException e)
		{
			return "#ERR#";
		}	
	}
	
	/**
	 * Returns the file for synchronization.
	 * @return	Content of the file or
	 * 					"#ERR#" if ID is not in the list of the user
	 */
	public String upload(Command command)
	{
		int id = command.getID();
		
		for (int i = 0; i < users.size(); i++)
		{
			if (((User) users.elementAt(i)).getID() == id)
			{
				return file;
			}
		}
		return "#ERR#";
	}
	
	/**
	 * Moves the user in it's own file copy to the given position.
	 * @return "#OK#" (move successful) or "#ERR#" (position wasn't in the file)
	 */
	public String move(Command command)
	{
		int id = command.getID();
		int position = command.getPosition();
		User user = getUser(id);
		
		if (user != null && position < file.length())
		{
			user.setPosition(position);
			return "#OK#";
		}
		else
		{
			return "#ERR#";
		}
	}
	
	/**
	 * Sets the marked position to the given position
	 * and sets the markActive to true!
	 * @return "#OK#" (mark successful) or "#ERR#" (position wasn't in the file)
	 */
	public String mark(Command command)
	{
		int id = command.getID();
		int position = command.getPosition();
		User user = getUser(id);
		
		if (user != null && position < file.length())
		{
			user.setMarkedPos(position);
			return "#OK#";
		}
		else
		{
			return "#ERR#";
		}
	}
	
	/**
	 * Marks a selection between the active marked position and the given 
	 * position in the file of the user!
	 * @return "#OK#" (selection successful) or "#ERR#" (position wasn't in the file)
	 */
	public String select(Command command)
	{
		int id = command.getID();
		int position = command.getPosition();
		User user = getUser(id);
		
		if (user != null && user.getMarkActive() && position < file.length())
		{
			user.setSelectionEnd(position);
			return "#OK#";
		}
		else
		{
			return "#ERR#";
		}
	}
	/**
	 * @return the user with the given ID or null
	 */
	private User getUser(int id)
	{
		for (int i = 0; i < users.size(); i++)
		{
			User user = (User) users.elementAt(i);
			if (user.getID() == id)
				return user;
		}
		return null;
	}
	
	
	public FileState getFileState(int id)
	{
		return new FileState(users, file);
	}

}
