/*
 * Reads a properties file at a fixed path and fills a combo box model with its values, not its
 * keys, in the order `Properties.keys()` yields them, which is unspecified.
 */
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.DefaultComboBoxModel;

public class ComboData implements Serializable {


   FileInputStream in;
   Properties props = new Properties();
   DefaultComboBoxModel model = new DefaultComboBoxModel<>();

   public ComboData() {
      try {

         in = new FileInputStream("C:/TruthTables/truth_table/modules.PROPERTIES");

      } catch (Exception e) { }
      // If opening failed, in is null and `load` throws. That is caught silently, so the model
      // simply stays empty.
      try {

         props.load(in);
         in.close();

      } catch (Exception e) { }

      Enumeration e = props.keys();

      while (e.hasMoreElements()) {
         model.addElement(props.getProperty((String)e.nextElement()));
      }
   }

}
