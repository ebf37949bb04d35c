/*
 * Map-like contract for storing, reading, removing, clearing and counting entries keyed by any
 * object.
 */
package unnamed;

public interface KeyValueStore {

	public Object get(Object key);
	
	public void put(Object key, Object value);
	
	public Object remove(Object key);
	
	public void clear();
	
	public int size();
}
