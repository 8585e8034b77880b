/*
 * Holds cached items keyed by integer id, together with a list of known ids and a ready flag, all
 * public.
 */
package cache.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry
{
	public List<Integer> itemIds = new ArrayList<Integer>();
	public Map<Integer, CachedItem> itemsById = new HashMap<Integer, CachedItem>();
	public boolean ready = false;
	
	public CachedItem findItem(int itemId)
	{
		CachedItem item = null;
		
		// Returns an item only when its id is in both itemIds and itemsById; otherwise returns
		// null.
		if (itemIds.contains(itemId) && itemsById.containsKey(itemId))
		{
			item = itemsById.get(itemId); 
		}
		
		return item; 
	}

	public boolean isReady() {
		return ready;
	}
}
