/*
 * Lists two AES cipher choices, each holding the transformation string passed to
 * Cipher.getInstance.
 */
package unnamed;

public enum CipherMode 
{
    AES_GCM_NOPADDING("AES/GCM/NoPadding"),
    AES_CBC_PKCS5PADDING("AES/CBC/PKCS5Padding");

    private final String transformation;


    private CipherMode(String transformation) 
    {
        this.transformation = transformation;
    }

    public final String getTransformation() 
    {
        return this.transformation;
    }
}
