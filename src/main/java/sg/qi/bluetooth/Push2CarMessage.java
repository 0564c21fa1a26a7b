package sg.qi.bluetooth;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handle to put messages to package with limitation of size of bluetooth message
 */
public class Push2CarMessage
{
    public static final byte TYPE_REQUEST_UUID = (byte) 0;
    public static final byte TYPE_SEND_LOCATION = (byte) 1;

    // the maximum size of data in each package
    private static final int MAX_SIZE_DATA_OF_EACH_PACKAGE = 57;

    private ArrayList<Push2CarPackage> packages = new ArrayList<>();

    /**
     * Static and so shared by every message in the process.
     */
    private static byte messageId = (byte) 0;

    public Push2CarMessage(byte[] data, byte messageType)
    {
        // if the content of bytes is less than a package
        if (data.length <= MAX_SIZE_DATA_OF_EACH_PACKAGE)
        {
            checkMessageIdValue();
            Push2CarPackage pcp = new Push2CarPackage(data);
            pcp.setHeader((byte) 123);
            pcp.setMessageType(messageType);
            // A single-package message always uses id 0 and checksum 0, whatever the data.
            pcp.setMessageId((byte) 0);
            pcp.setDataPackageSize((byte) data.length);
            pcp.setNumberOfPackage((byte) 1);
            pcp.setOrderOfPackage((byte) 0);
            pcp.setCheckSum((byte) 0);
            pcp.setData(data);
            packages.add(pcp);
        }
        else // the content of bytes is more than a package, need to divide in to some packages
        {
            // reset message id
            messageId = 0;

            // 130 bytes gives 2 full packages and a remainder of 16, so 3 packages of 57, 57 and
            // 16 data bytes.
            int numberOfPackage = data.length / MAX_SIZE_DATA_OF_EACH_PACKAGE;
            int remainder = data.length % MAX_SIZE_DATA_OF_EACH_PACKAGE;

            // in case of there is a remainder after dividing
            if (remainder > 0)
            {
                numberOfPackage++;
            }

            // split the data to multiple packages max 57 bytes of data each
            for (int i = 0; i < numberOfPackage; i++)
            {
                checkMessageIdValue();

                // if not the final package, or the data divides evenly
                int dataSize = (i < numberOfPackage - 1 || remainder == 0) ? MAX_SIZE_DATA_OF_EACH_PACKAGE : remainder;

                // copy from the 57 bytes for a package
                byte[] copiedData = Arrays.copyOfRange(data, i * MAX_SIZE_DATA_OF_EACH_PACKAGE, i * MAX_SIZE_DATA_OF_EACH_PACKAGE + dataSize);
                byte checkSum = checkSum(copiedData);

                // handle a package
                Push2CarPackage pcp = new Push2CarPackage(copiedData);
                pcp.setHeader((byte) 123);
                pcp.setMessageId(messageId);
                pcp.setMessageType(messageType);
                // Counts and orders are cast to a byte, so values above 127 read back as negative.
                pcp.setNumberOfPackage((byte) numberOfPackage);
                pcp.setOrderOfPackage((byte) i);
                pcp.setDataPackageSize((byte) dataSize);
                pcp.setCheckSum(checkSum);
                pcp.setData(copiedData);

                packages.add(pcp);
            }
        }
    }

    /**
     * Reset message id when it reaches 255 (max value of 1 byte)
     */
    private void checkMessageIdValue()
    {
        // messageId is a signed byte, so it ranges from -128 to 127.
        if (messageId == 255)
        {
            messageId = 0;
        }
    }
    
    private byte checkSum(byte[] data)
    {
        // XOR of all bytes: {0x01, 0x03} gives 0x02. An empty array throws here, but an empty
        // payload takes the single-package path and never reaches this.
        int temp = data[0];
        for (int i = 1; i < data.length; i++)
        {
            temp = temp ^ data[i];
        }
        
        temp &= 0xff;
        return (byte) temp;
    }

    public ArrayList<Push2CarPackage> getPackages()
    {
        return packages;
    }
}
