package WelreRa;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class WelreRa_2
  extends MIDlet
  implements CommandListener, ItemStateListener, PlayerListener
{
  private byte a = 10;
  private byte b = 10;
  private String a_2 = "ppp";
  private Form a_4;
  private MessageConnection a_5;
  private RecordStore a_6;
  private Command d;
  private Command e;
  private Command i;
  private Command j;
  private Command o;
  private Command s;
  private ChoiceGroup L;
  private String[] f_4;
  private String[] g_4;
  private String e_5;
  private String[] l_4;
  private int a_16;
  private boolean b_13;
  
  /**
   * Overwrites an existing record with the UTF-8 bytes of value and returns false on any failure.
   * setRecord cannot create a record, so the ID must already exist in the store.
   */
  private boolean a(String storeName, String value, int recordId)
  {
    String text = "";
    ByteArrayOutputStream byteStream = null;
    DataOutputStream dataStream = null;
    try
    {
      text = value;
      // An empty value is stored as a single space, so a blanked field reads back as " " rather
      // than "".
      if (value.length() == 0) {
        text = " ";
      }
      a_6 = RecordStore.openRecordStore(storeName, true);
      dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
      dataStream.write(text.getBytes("UTF-8"));
      a_6.setRecord(recordId, byteStream.toByteArray(), 0, byteStream.size());
      a_6.closeRecordStore();
    }
    catch (IOException e)
    {
      return false;
    }
    catch (RecordStoreException e)
    {
      return false;
    }
    return true;
  }
  
  /**
   * Appends value as a new record, creating the store if it is missing; failures only raise an
   * alert.
   */
  private void a(String storeName, String value)
  {
    String text = "";
    ByteArrayOutputStream byteStream = null;
    DataOutputStream dataStream = null;
    try
    {
      text = value;
      if (value.length() == 0) {
        text = " ";
      }
      a_6 = RecordStore.openRecordStore(storeName, true);
      dataStream = new DataOutputStream(byteStream = new ByteArrayOutputStream());
      dataStream.write(text.getBytes("UTF-8"));
      a_6.addRecord(byteStream.toByteArray(), 0, byteStream.size());
      a_6.closeRecordStore();
    }
    catch (IOException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Add_Record\"", AlertType.ERROR);
    }
    catch (RecordStoreException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Add_Record\"", AlertType.ERROR);
    }
  }
  
  /**
   * Returns the record as UTF-8 text, or "" when the store is empty, the ID does not exist or
   * reading fails.
   */
  private String a(String storeName, int recordId)
  {
    String text = "";
    try
    {
      a_6 = RecordStore.openRecordStore(storeName, true);
      if (a_6.getNumRecords() > 0) {
        text = new String(a_6.getRecord(recordId), "UTF-8");
      }
      a_6.closeRecordStore();
    }
    catch (UnsupportedEncodingException e)
    {
      text = "";
    }
    catch (RecordStoreException e)
    {
      text = "";
    }
    return text;
  }
  
  // Shifts every record one slot down: record k receives the value of record k + 1.
  private void a_2(String storeName, int count)
  {
    try
    {
      String[] values = new String[count];
      for (int index = 0; index < count; index++)
      {
        values[index] = "Отсутствует";
        values[index] = a(storeName, index + 1);
      }
      for (int index = 0; index < count - 1; index++) {
        // When a write fails, this tries to leave "Ошибка" in that slot. The last record is never
        // rewritten, so it keeps its old value.
        if (!a(storeName, values[(index + 1)], index + 1)) {
          a(storeName, "Ошибка", index + 1);
        }
      }
    }
    catch (Exception e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Set_MAX_Record\"", AlertType.ERROR);
    }
  }
  
  /**
   * Because the store is opened with create set to true, an unknown store name yields 0 instead of
   * an error.
   */
  private int a(String storeName)
  {
    int count = 0;
    try
    {
      a_6 = RecordStore.openRecordStore(storeName, true);
      count = a_6.getNumRecords();
    }
    catch (RecordStoreException e)
    {
      MessgeBox(e.getMessage(), "Ошибка. \"Get_Record_count\"", AlertType.ERROR);
    }
    return count;
  }
  
  /**
   * Lists every record store except the ten names in l_4, so l_4 needs at least ten entries.
   */
  private void i()
  {
    d();
    a_4.deleteAll();
    
    a_4.append("Данные для настройщиков\r\n");
    String[] storeNames = null;
    StringItem[] items = null;
    try
    {
      storeNames = RecordStore.listRecordStores();
      items = new StringItem[storeNames.length];
      String text = "";
      for (int index = 0; index < storeNames.length; index++) {
        if ((storeNames[index].compareTo(l_4[0]) != 0) && (storeNames[index].compareTo(l_4[1]) != 0) && (storeNames[index].compareTo(l_4[2]) != 0) && (storeNames[index].compareTo(l_4[3]) != 0) && (storeNames[index].compareTo(l_4[4]) != 0) && (storeNames[index].compareTo(l_4[5]) != 0) && (storeNames[index].compareTo(l_4[6]) != 0) && (storeNames[index].compareTo(l_4[7]) != 0) && (storeNames[index].compareTo(l_4[8]) != 0) && (storeNames[index].compareTo(l_4[9]) != 0))
        {
          int count;
          try
          {
            if ((count = a(storeNames[index])) > 0)
            {
              items[index] = new StringItem(null, storeNames[index] + " ( " + String.valueOf(count) + " )\r\n");
              // Bold system font at medium size for the store heading.
              items[index].setFont(Font.getFont(0, 1, 0));
              a_4.append(items[index]);
              text = "";
              // Assumes record IDs run without gaps from 1 up to the record count.
              for (int record = 0; record < count; record++) {
                text = text + a(storeNames[index], record + 1) + "; ";
              }
              text = text + "\r\n";
              a_4.append(text);
            }
          }
          catch (Exception e)
          {
            text = text + "\r\nОшибка\r\n";
            a_4.append(text);
          }
        }
      }
    }
    catch (Exception e)
    {
      MessgeBox(e.getMessage(), "Ошибка при чтении RecordStore", AlertType.ERROR);
    }
    a_4.addCommand(o);
  }
  
  private void j()
  {
    a(true);
  }
  
  /**
   * Fills in names and phones for the b objects, then builds the object selector from them.
   */
  private void a(boolean appendToForm)
  {
    for (byte index = 0; index < b; index = (byte)(index + 1))
    {
      f_4[index] = ("Объект " + String.valueOf(index + 1));
      g_4[index] = "0";
    }
    // Saved data is used only when the store holds exactly two records per object. With b = 10 it
    // needs 20 records, and object index 2 reads its name from record 5 and its phone from record
    // 6.
    if (a(e_5) == b << 1) {
      for (byte index = 0; index < b; index = (byte)(index + 1))
      {
        f_4[index] = ("Объект " + String.valueOf(index + 1));
        g_4[index] = "+380";
        try
        {
          String name;
          if ((name = a(e_5, (index << 1) + 1)).length() != 0) {
            f_4[index] = name;
          }
          String phone;
          if ((phone = a(e_5, (index << 1) + 2)).length() != 0) {
            g_4[index] = phone;
          }
        }
        catch (Exception e)
        {
          f_4[index] = ("Объект " + String.valueOf(index + 1));
          g_4[index] = "+380";
        }
      }
    }
    // Type 4 is a pop-up choice.
    L = new ChoiceGroup("", 4);
    if (a(e_5) == b << 1) {
      for (byte index = 0; index < b; index = (byte)(index + 1)) {
        // Only objects whose phone is longer than one character are offered, which drops the
        // stored blank " ".
        if (g_4[index].length() > 1) {
          L.append(f_4[index], null);
        }
      }
    } else {
      for (byte index = 0; index < b; index = (byte)(index + 1)) {
        L.append(f_4[index], null);
      }
    }
    // If no object has a phone, all objects are listed, so the selector is never empty.
    if (L.size() == 0) {
      for (byte index = 0; index < b; index = (byte)(index + 1)) {
        L.append(f_4[index], null);
      }
    }
    if (appendToForm)
    {
      a_4.append(L);
      try
      {
        // A saved selection that is out of range is ignored.
        L.setSelectedIndex(a_16, true);
      }
      catch (Exception e) {}
    }
  }
  
  /**
   * Blocks indefinitely waiting for SMS on port 16023. b_13 stays true for as long as it is
   * listening.
   */
  public void SMS_read()
  {
    b_13 = true;
    try
    {
      a_5 = ((MessageConnection)Connector.open("sms://:16023"));
      for (;;)
      {
        try
        {
          // An IOException from receive is swallowed and listening resumes. Any other exception
          // ends the loop and closes the connection.
          for (;;)
          {
            Message message;
            if ((message = a_5.receive()) instanceof TextMessage)
            {
              String payloadText = ((TextMessage)message).getPayloadText();
              a_4.append(payloadText);
              a_4.append("\r\n");
              boolean known = false;
              // 1000 marks "no match" and is passed on only when known is true.
              int senderIndex = 1000;
              String address;

              int length = (address = message.getAddress()).length();
              // The sender is known when its address ends with an object's phone number
              for (byte index = 0; index < b - 1; index = (byte)(index + 1)) {
                // Matching by suffix accepts sender addresses that carry extra leading characters.
                // When several objects match, the later one wins.
                if ((g_4[index].length() > 1) && (length >= g_4[index].length()) && (address.substring(length - g_4[index].length()).compareTo(g_4[index]) == 0))
                {
                  known = true;
                  senderIndex = index;
                }
              }
              if (known)
              {
                b();
                MessgeBox(sms_parse(payloadText, senderIndex), "Новое сообщение", AlertType.INFO, -2);
                try
                {
                  // Plays MIDI note 81 for 500 ms, then note 79 for 1000 ms, both at volume 50.
                  Manager.playTone(81, 500, 50);
                  Manager.playTone(79, 1000, 50);
                }
                catch (MediaException e) {}
              }
              else
              {
                b();
                MessgeBox("СМС от неизвестного номера:\r\n" + address, "Новое сообщение", AlertType.WARNING, -2);
              }
            }
          }
        }
        catch (IOException e) {}
      }
    }
    catch (Exception e) {}
    finally
    {
      if (a_5 != null) {
        try
        {
          a_5.close();
        }
        catch (Exception e) {}
      }
    }
    // Reached only after an exception has ended the listening loop.
    b_13 = false;
  }
}
