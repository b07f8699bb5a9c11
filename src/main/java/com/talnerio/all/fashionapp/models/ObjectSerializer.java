/*
 * Converts Serializable objects to and from strings by standard Java serialization, writing each
 * byte as two lowercase letters from 'a' to 'p'.
 */
package com.talnerio.all.fashionapp.models;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    /**
     * Returns "" for null input and for any failure while writing.
     */
    public static String serialize( Serializable obj ) {
        if ( obj==null ) return "";

        try {
            ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
            ObjectOutputStream objStream = new ObjectOutputStream( serialObj );
            objStream.writeObject(obj);
            objStream.close();
            return encodeBytes( serialObj.toByteArray() );
        } catch ( Exception e ) {
            return "";
        }
    }

    /**
     * Returns null for null or empty input, and "" if decoding or reading fails, so a caller
     * casting the result must allow for a String.
     */
    public static Object deserialize( String chars ) {
        if ( chars==null || chars.length()==0 )
            return null;

        try {
            ByteArrayInputStream serialObj = new ByteArrayInputStream( decodeBytes(chars) );
            ObjectInputStream objStream = new ObjectInputStream( serialObj );
            return objStream.readObject();
        } catch ( Exception e ) {
            return "";
        }
    }

    /**
     * Writes the high nibble first, each nibble added to 'a': byte 0x3C becomes "dm". The 0xF mask
     * drops sign bits, so negative bytes still map into 'a'..'p'.
     */
    public static String encodeBytes( byte[] bytes ) {
        StringBuffer strBuf = new StringBuffer();

        for ( int i=0; i<bytes.length; i++ ) {
            strBuf.append( (char) ( ( (bytes[i]>>4) & 0xF) + ('a')) );
            strBuf.append( (char) ( ( bytes[i] & 0xF) + ('a')) );
        }

        return strBuf.toString();
    }

    /**
     * Reverses encodeBytes: "dm" gives (3<<4)+12 = 0x3C. The input must have even length, or
     * charAt(i+1) throws.
     */
    public static byte[] decodeBytes( String chars ) {
        byte[] bytes = new byte[ chars.length() / 2 ];
        for ( int i=0; i<chars.length(); i+=2 ) {
            char c = chars.charAt(i);
            bytes[ i/2 ] = (byte) ( (c - 'a') << 4 );
            c = chars.charAt(i+1);
            bytes[ i/2 ] += (byte) ( c - 'a' );
        }
        return bytes;
    }
}
