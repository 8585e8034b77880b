/*
 * Returns the shared instance and creates a TableImpl only when none has been assigned.
 */
package tables;

public abstract class TableHolder 
{
	public static TableHolder instance;
	
	public static TableHolder getInstance()
	{
		if (instance == null)
		{
			instance = new TableImpl();
		}
		
		return instance;
	}
};
