package c408h006;

/**
 * Provides access to the <code>Connection</code> structure for a client.
 * Please use only <code>Command</code>-objects as 
 * parameters of further method calls.
 * 
 */
public class OmniEditor
{

	private Connections cons;
	
	public OmniEditor()
	{
		cons = Connections.getConnections();
	}
	/**
	 * Creates a new connection to the desired file 
	 * (if there isn't already one, in fact, the user will be added 
	 * to the existing connection)
	 * and the current user.
	 * 
	 * @param fileName	file name including path to the file in which the user 
	 * 			wants to work on.
	 * @return syncUserID that is needed for further referencing between the client and server
	 */
	public int makeConnection(String fileName)
	{
		return cons.makeConnection(fileName);
	}
	
	/**
	 * Transfers the given command to the connection listed in the Connections List
	 * @param command	Command object
	 * @return "#ERR#" if an error occurred
	 * 			 content of the command (file, position, success,...) else
	 */
	public String sendCommand(Command command)
	{
		return cons.sendCommand(command);
	}
	
	public FileState getFileState(int userId,String fileName)
	{
		return cons.getFileState(userId,fileName);
	}

}
