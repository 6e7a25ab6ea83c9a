/*
 * Shows two users sharing one file through one editor. Both connect to the same file and send
 * move, select and mark commands, printing each reply. An upload prints the file content, then
 * each user's position and selection are read from the shared file state, and finally the content
 * is downloaded back to disk.
 */
import c408h006.Command;
import c408h006.FileState;
import c408h006.OmniEditor;
import c408h006.User;

/**
 * Two users work on the same file through <code>OmniEditor</code>.
 * Run: java -cp target/classes example/SharedSession.java FILE
 */
public class SharedSession
{
	public static void main(String[] args)
	{
		String fileName = args[0];
		OmniEditor editor = new OmniEditor();
		int anna = editor.makeConnection(fileName);
		int ben = editor.makeConnection(fileName);

		send(editor, anna, fileName, "move", 2);
		// Ben's first select comes before any mark of his, a case the tests expect to answer
		// #ERR#.
		send(editor, ben, fileName, "select", 4);
		send(editor, ben, fileName, "mark", 1);
		send(editor, ben, fileName, "select", 5);
		send(editor, ben, fileName, "move", 5);
		// Upload replies with the whole file content rather than a status string.
		System.out.println("upload:\n" + editor.sendCommand(new Command(anna, fileName, "upload", 0, null)));

		FileState state = editor.getFileState(anna, fileName);
		for (int i = 0; i < state.getUsers().size(); i++)
		{
			User user = (User) state.getUsers().elementAt(i);
			System.out.println("user " + user.getID() + ": position " + user.getPosition()
				+ ", selection " + user.getMarkedPos() + " to " + user.getSelectionEnd());
		}
		send(editor, anna, fileName, "download", 0);
	}

	/**
	 * Prints the command, its position and sender together with whatever reply sendCommand
	 * returns.
	 */
	private static void send(OmniEditor editor, int id, String fileName, String command, int pos)
	{
		System.out.println(command + " " + pos + " by user " + id + ": "
			+ editor.sendCommand(new Command(id, fileName, command, pos, null)));
	}
}
