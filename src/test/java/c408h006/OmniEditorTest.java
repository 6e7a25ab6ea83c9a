/*
 * JUnit tests of OmniEditor's command protocol, each run on a fresh temporary file holding
 * CONTENT. They check that connections to one file share their users even across editor instances,
 * and that IDs count from 1 for each file. They also check that upload and download move content
 * between the editor and disk. The remaining tests check that move, mark and select update a
 * user's state, or answer #ERR# on bad positions, unknown users and unknown commands.
 */
package c408h006;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OmniEditorTest
{
	/**
	 * Mixes CRLF and LF line endings, 25 characters in all, so 24 is the last valid index.
	 */
	private static final String CONTENT = "hello world\r\nsecond line\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private OmniEditor editor = new OmniEditor();

	// a new file with CONTENT, so that each test has its own connection
	private String newFile() throws Exception
	{
		File file = folder.newFile();
		Files.writeString(file.toPath(), CONTENT);
		return file.getPath();
	}

	private String send(int id, String fileName, String command, int pos)
	{
		return editor.sendCommand(new Command(id, fileName, command, pos, null));
	}

	private User user(String fileName, int index)
	{
		// Reads the state as user 1, the first connection to each file, so that user must exist;
		// index follows the order of connection.
		return (User) editor.getFileState(1, fileName).getUsers().elementAt(index);
	}

	@Test
	public void usersOfOneFileShareOneConnection() throws Exception
	{
		String name = newFile();
		assertEquals(1, editor.makeConnection(name));
		// A separate editor instance still gets ID 2, and the first editor then sees both users,
		// so connection state is not held per instance.
		assertEquals(2, new OmniEditor().makeConnection(name));
		assertEquals(2, editor.getFileState(2, name).getUsers().size());

		String other = newFile();
		// IDs count per file, so a second file starts again at 1.
		assertEquals(1, editor.makeConnection(other));
		assertEquals(1, editor.getFileState(1, other).getUsers().size());
	}

	@Test
	public void uploadReturnsTheContentOnDisk() throws Exception
	{
		String name = newFile();
		int id = editor.makeConnection(name);
		assertEquals(CONTENT, send(id, name, "upload", 0));
		assertEquals(CONTENT, editor.getFileState(id, name).getFile());

		String missing = new File(folder.getRoot(), "missing.txt").getPath();
		// Connecting to a file that does not exist still succeeds, and its content is empty.
		id = editor.makeConnection(missing);
		assertEquals("", send(id, missing, "upload", 0));
	}

	@Test
	public void downloadWritesTheContentBack() throws Exception
	{
		String name = newFile();
		int id = editor.makeConnection(name);
		// Disk changes after connecting, and download restores CONTENT, so the editor writes what
		// it read when the connection was made.
		Files.writeString(new File(name).toPath(), "changed");
		assertEquals("#OK#", send(id, name, "download", 0));
		assertEquals(CONTENT, Files.readString(new File(name).toPath()));

		String directory = folder.newFolder().getPath();
		id = editor.makeConnection(directory);
		// A directory cannot be written as a file, so download answers #ERR#.
		assertEquals("#ERR#", send(id, directory, "download", 0));
	}

	@Test
	public void moveMarkAndSelectChangeTheUsersState() throws Exception
	{
		String name = newFile();
		int first = editor.makeConnection(name);
		int second = editor.makeConnection(name);
		assertEquals("#OK#", send(first, name, "move", 3));
		assertEquals("#OK#", send(second, name, "mark", 2));
		assertEquals(true, user(name, 1).getMarkActive());
		assertEquals("#OK#", send(second, name, "select", 7));

		assertEquals(3, user(name, 0).getPosition());
		// The first user never marked, so its mark stays at -1.
		assertEquals(-1, user(name, 0).getMarkedPos());
		assertEquals(2, user(name, 1).getMarkedPos());
		assertEquals(7, user(name, 1).getSelectionEnd());
		// A completed select turns the active mark off again.
		assertEquals(false, user(name, 1).getMarkActive());
	}

	@Test
	public void badPositionsAndSelectWithoutMarkAreErrors() throws Exception
	{
		String name = newFile();
		int id = editor.makeConnection(name);
		// CONTENT.length() is 25, one past the last index 24, so move and mark both reject it.
		assertEquals("#ERR#", send(id, name, "move", CONTENT.length()));
		assertEquals("#ERR#", send(id, name, "mark", CONTENT.length()));
		// No mark is active yet, so select fails even at a valid position.
		assertEquals("#ERR#", send(id, name, "select", 1));
		assertEquals("#OK#", send(id, name, "mark", 1));
		assertEquals("#ERR#", send(id, name, "select", CONTENT.length()));
		// Every failed command left the user's fields at their initial -1.
		assertEquals(-1, user(name, 0).getPosition());
		assertEquals(-1, user(name, 0).getSelectionEnd());
	}

	@Test
	public void unknownUserOrCommandIsAnError() throws Exception
	{
		String name = newFile();
		int id = editor.makeConnection(name);
		// id + 1 never connected, so the editor treats it as an unknown user.
		assertEquals("#ERR#", send(id + 1, name, "upload", 0));
		assertEquals("#ERR#", send(id, name, "delete", 0));
	}
}
