/*
 * Converts objects to byte arrays and back using a self-describing format: each array starts with
 * a type tag written by DataOutputStream.writeUTF, followed by a payload in the form that tag
 * names. objToBytes picks the tag from the object's runtime type, then writes either Java
 * serialization, PNG data or raw bytes after it. bytesToObj reads the tag first and decodes the
 * rest to match. Both methods rely on the same tag constants, so the tags must stay in step.
 * Failures are logged through LogManager and yield null instead of an exception.
 */
package com.pridevik.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pridevik.managers.LogManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Serializer
{
  /**
   * writeUTF stores each tag as a two-byte length plus its characters, so the header is 14 bytes
   * for "Serializable", 8 for "Bitmap" and 7 for "Bytes".
   */
  private static final String TYPE_SERIALIZABLE = "Serializable";
  private static final String TYPE_BITMAP = "Bitmap";
  private static final String TYPE_BYTES = "Bytes";

  /**
   * Returns null for null input, an unknown tag, a missing class or any read failure; otherwise
   * the decoded object, whose type depends on the tag.
   */
  public static Object bytesToObj(byte[] bytes)
  {
    if (bytes == null)
      return null;
    ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
    DataInputStream dataInputStream = new DataInputStream(byteInputStream);
    ObjectInputStream objectInputStream = null;
    Object result = null;
    try
    {
      // The tag is read before any decoder touches the stream, so each decoder starts exactly at
      // the payload.
      String type = dataInputStream.readUTF();
      if (type.equals(TYPE_SERIALIZABLE))
      {
        // ObjectInputStream reads its own stream header from where the tag ended, matching the
        // writer, which starts its ObjectOutputStream right after writeUTF.
        objectInputStream = new ObjectInputStream(dataInputStream);
        try
        {
          Object object = objectInputStream.readObject();
          return object;
        }
        catch (ClassNotFoundException classNotFoundException)
        {
          // Execution falls through to the final return, giving null.
          LogManager.debugError("ClassNotFound error :" + classNotFoundException.toString());
        }
      }
      else if (type.equals(TYPE_BITMAP))
      {
        // decodeStream returns null if the remaining bytes are not a decodable image.
        result = BitmapFactory.decodeStream(dataInputStream);
        return result;
      }
      if (type.equals(TYPE_BYTES)) {
        // available() gives the bytes left after the tag; for a 17-byte array with a 7-byte
        // header, this allocates 10.
        byte[] data = new byte[dataInputStream.available()];
        dataInputStream.readFully(data);
        return data;
      }
    }
    catch (IOException ioException)
    {
      LogManager.debugError("IOException :" + ioException.toString());
    }
    finally
    {
      // Each close sits in its own try, so one failing close does not skip the others; they run
      // whether the try returned or threw.
      try
      {
        dataInputStream.close();
      }
      catch (IOException closeException)
      {
        LogManager.debugError("Close dis error :" + closeException.toString());
      }
      try
      {
        if (objectInputStream != null)
          objectInputStream.close();
      }
      catch (IOException closeException)
      {
        LogManager.debugError("Close ois error :" + closeException.toString());
      }
      try
      {
        byteInputStream.close();
      }
      catch (IOException closeException)
      {
        LogManager.debugError("Close bis error :" + closeException.toString());
      }
    }
    // Reached only when no branch returned, so result is still null here.
    return result;
  }

  /**
   * Method, that converts object to bytes array.
   * It supports types of objects: Serializable, Bitmap, byte[].
   * 
   * @param object object to convert
   * 
   * @return byte[]
   */
  public static byte[] objToBytes(Object object)
  {
    byte[] bytes = null;
    if (object == null)
      return null;
    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
    DataOutputStream dataOutputStream = null;
    // The Serializable check comes first, so any object implementing Serializable gets that tag
    // even if a later branch could also match.
    if ((object instanceof Serializable))
    {
      dataOutputStream = null;
      ObjectOutputStream objectOutputStream = null;
      try
      {
        dataOutputStream = new DataOutputStream(byteOutputStream);
        // DataOutputStream writes straight through to byteOutputStream, so the tag lands before
        // the object stream header.
        dataOutputStream.writeUTF(TYPE_SERIALIZABLE);
        objectOutputStream = new ObjectOutputStream(byteOutputStream);
        objectOutputStream.writeObject(object);
        bytes = byteOutputStream.toByteArray();
      }
      catch (IOException ioException)
      {
        LogManager.debugError("IOExceprion :" + ioException.toString());
      }
      catch (Exception exception)
      {
        LogManager.debugError("Exceprion :" + exception.toString());
      }
      finally
      {
        try
        {
          if (objectOutputStream != null)
            objectOutputStream.close();
        }
        catch (IOException closeException)
        {
          LogManager.debugError("Close oos error :" + closeException.toString());
        }
        try
        {
          if (dataOutputStream != null)
            dataOutputStream.close();
        }
        catch (Exception closeException)
        {
          LogManager.debugError("Close dos error :" + closeException.toString());
        }
      }
    }
    else if ((object instanceof Bitmap))
    {
      Bitmap bitmap = (Bitmap)object;
      // A recycled bitmap writes nothing, leaving bytes null.
      if (!bitmap.isRecycled())
      {
        dataOutputStream = new DataOutputStream(byteOutputStream);
        try
        {
          dataOutputStream.writeUTF(TYPE_BITMAP);
          // PNG is lossless, so the quality argument of 100 does not change the output.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutputStream);
          bytes = byteOutputStream.toByteArray();
        }
        catch (IOException ioException)
        {
          LogManager.debugError("IOException error :" + ioException.toString());
        }
        finally
        {
          try
          {
            if (dataOutputStream != null)
              dataOutputStream.close();
          }
          catch (Exception closeException)
          {
            LogManager.debugError("Close dos error :" + closeException.toString());
          }
        }
      }
    }
    else if ((object instanceof byte[]))
    {
      dataOutputStream = new DataOutputStream(byteOutputStream);
      try
      {
        dataOutputStream.writeUTF(TYPE_BYTES);
        // The raw bytes follow the tag with no length prefix, so the reader takes everything after
        // the tag.
        dataOutputStream.write((byte[])object);
        bytes = byteOutputStream.toByteArray();
      }
      catch (IOException ioException)
      {
        LogManager.debugError("IOException error :" + ioException.toString());
      }
      finally
      {
        try
        {
          if (dataOutputStream != null)
            dataOutputStream.close();
        }
        catch (Exception closeException)
        {
          LogManager.debugError("Close dos error :" + closeException.toString());
        }
      }
    }
    try
    {
      byteOutputStream.close();
    }
    catch (IOException closeException)
    {
      LogManager.debugError("bos close error :" + closeException.toString());
    }
    // Null for null input, an unsupported type, a recycled bitmap or a write failure.
    return bytes;
  }
}
