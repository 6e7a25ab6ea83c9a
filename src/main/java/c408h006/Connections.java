package c408h006;

import java.util.Vector;

/**
 * The <code>Connections</code> class holds all connections.
 * 
 */
public class Connections
{
	private Vector connectionList = new Vector();
	
	private static Connections cons;
	
	
	/*
	 * Singleton pattern
	 * 
	 */
	public static synchronized Connections getConnections()
	{
		if (cons == null)
			cons = new Connections();
		return cons;
	}
	
	
	
	
	/**
	 * Creates a new connection or returns one on the fileName 
	 * and adds the user to the file
	 */
	public synchronized int makeConnection(String fileName)
	{
		Connection connection;
		if ((connection = getConnection(fileName)) == null)
		{
			// no connection exists => make new
			connection = newConnection(fileName);
		}
		return connection.addUser();
	}
	
	/**
	 * Sends command to appropriative file/connection
	 * @param command	The command, carrying the file name and the user ID
	 * @return	success or content of the command (or error-message if not)
	 */
	public synchronized String sendCommand(Command command)
	{
		Connection connection = getConnection(command.getFileName());
		if (connection == null)
			return "#ERR#";
		return connection.performCommand(command);
	}
	
	
	
	/**
	 * Adds a new <code>Connection</code> object to the <code>Connections</code> list.
	 * @param connection	A newly created <code>Connection</code> object
	 */
	private void addConnection(Connection connection)
	{
		connectionList.addElement(connection);
	}
	
	/**
	 * @return	A <code>Connection</code> object regarding to the desired file.
	 * Check for null: if no connection exists to the desired fileName, null is returned
	 */

	public Connection getConnection(String fileName)
	{
		for (int i = 0; i < connectionList.size(); i++)
		{
			Connection connection = (Connection)connectionList.elementAt(i);
			if (fileName.equals(connection.getFileName()))
				return connection;
		}
		return null;
	}
	
	
	/**
	 * Creates a new connection object and adds it to the list
	 * @return	<code>Connection</code> object, that runs with the given file name. 
	 */
	private Connection newConnection(String fileName)
	{
		Connection connection = new Connection(fileName);
		addConnection(connection);
		return connection;
	}

	/**
	 * returns the file state
	 * @param userID
	 * @param fileName
	 * @return file state of the connection to the given file
	 */
	public FileState getFileState(int userID,String fileName)
	{
		return getConnection(fileName).getFileState(userID);
	}
}
