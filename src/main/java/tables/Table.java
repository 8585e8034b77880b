package tables;

import java.nio.ByteBuffer;

/**
 * Reads tables from a ByteBuffer. Offsets are byte positions in the buffer, and the vtable sits at
 * position minus the int stored at position.
 */
public class Table 
{
    public 	ByteBuffer	buffer;
    public 	int			position;
    public 	int			vtableStart;
    public	int			vtableLength;
    
    public Table() 
    {
		// Makes sure the shared UTF-8 codec instance exists.
		com.google.flatbuffers.Utf8.getDefault();
    }
	
	// Resolves the relative offset stored at the given position.
	public int __indirect(int offset)
    {
        return offset + buffer.getInt(offset);
    }
    
    // Looks up a field offset in the vtable, 0 when the field is absent.
    public int __offset(int vtableOffset)
    {
        // An index at or past vtableLength reads as 0, so an absent field and a zero offset look
        // the same to callers.
        return vtableOffset < vtableLength ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
	
	
	public void init(int offset, ByteBuffer bb)
    {
        this.buffer = bb;
        // A null buffer resets all offsets to 0 rather than reading from it.
        if (null != buffer) {
            this.position = offset;
            this.vtableStart = this.position - bb.getInt(this.position);
            this.vtableLength = buffer.getShort(this.vtableStart);
        } else {
            this.position = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }
	
    public int __vector(int offset)
    {
        offset += position;
        offset += buffer.getInt(offset);
        // Example: if the int at position+8 is 12, the length is at position+20 and the elements
        // start at position+24.
        return offset + 4;  // data starts after the length
    }
    
    public int __vector_len(int offset)
    {
        offset += position;
        offset += buffer.getInt(offset);
        // Returns the element count stored in the 4 bytes before the data.
        return buffer.getInt(offset);
    }
}
