package sg.qi.bluetooth;

/**
 * The raw format of a package
 * <br>
 * 1 bytes: header - 123 <br>
 * 1 bytes: message type - getting uuid or sending data <br>
 * 1 bytes: message id to detect which message the package belong to <br>
 * 1 bytes: size of data in this package - max package size is 64, so at most 57 bytes of data. <br>
 * 1 bytes: number of package - how many message total
 * 1 bytes: rank of package <br>
 * 1 bytes: cheksum of this package
 **/

public class Push2CarPackage
{
    private static final int MAX_MESSAGE_SIZE = 64;

    private byte[] data;

    public Push2CarPackage(byte[] data)
    {
        // Seven header bytes plus the data, capped at 64: 16 data bytes give 23, 57 or more give
        // 64.
        this.data = new byte[Math.min(MAX_MESSAGE_SIZE, data.length + 7)];
    }

    public byte getCheckSum()
    {
        // Byte 6 holds the XOR checksum of this package's data, or 0 for a single-package message.
        return data[6];
    }

    /**
     * Returns the internal frame array itself, header included, not a copy.
     */
    public byte[] getData()
    {
        return data;
    }

    public byte getDataPackageSize()
    {
        return data[3];
    }

    public byte getHeader()
    {
        return data[0];
    }

    public byte getMessageId()
    {
        return data[2];
    }

    public byte getMessageType()
    {
        return data[1];
    }

    public byte getNumberOfPackage()
    {
        return data[4];
    }

    public byte getOrderOfPackage()
    {
        return data[5];
    }

    /*
     * set data
     */
    public void setCheckSum(byte checkSum)
    {
        data[6] = checkSum;
    }

    public void setData(byte[] copiedData)
    {
        for (int i = 0; i < copiedData.length; i++)
        {
            // Bytes beyond the 64-byte frame are dropped silently instead of throwing.
            if (i + 7 < data.length)
            {
                data[i + 7] = copiedData[i];
            }
        }
    }

    public void setDataPackageSize(byte dataSize)
    {
        data[3] = dataSize;
    }

    public void setHeader(byte header)
    {
        data[0] = header;
    }

    public void setMessageId(byte messageId)
    {
        data[2] = messageId;
    }

    public void setMessageType(byte messageType)
    {
        data[1] = messageType;
    }

    public void setNumberOfPackage(byte numberOfPackage)
    {
        data[4] = numberOfPackage;
    }

    public void setOrderOfPackage(byte orderOfPackage)
    {
        data[5] = orderOfPackage;
    }
}
