/*
 * Save dialog whose handle method serialises the whole curve list of CurvePanel as one Java object
 * into a .crv file. A cancelled dialog writes nothing, and each failure shows a warning chosen by
 * exception type.
 */
package Ui;

import java.awt.FileDialog;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**{@link    java.awt.FileDialog}                                    
 */
class Odialog extends FileDialog  
  {
  CurveWindow win;
  String pathname;

  public Odialog (CurveWindow parent)
    {
    super (parent,CurveWindow.the_language.save_button_label, FileDialog.SAVE);
	win=parent;
    }

  public void handle()
    {
    FileOutputStream f_ostr;
    ObjectOutputStream o_str;
  
    // a cancelled dialog has no file to write
    if (getFile()==null) return;
    try
      {
      pathname=getDirectory()+getFile();
      // The ".crv" suffix is added only when it is missing.
      if (!pathname.endsWith(".crv")) {pathname=pathname+".crv";}
      // Throws FileNotFoundException when the path cannot be opened for writing, e.g. in a missing
      // folder.
      f_ostr= new FileOutputStream(pathname);
      o_str=new ObjectOutputStream(f_ostr);
      o_str.writeObject (CurvePanel.giveCurveslist());
      o_str.flush();
      o_str.close();
      f_ostr.close();
    }
    
    catch (FileNotFoundException exc)
      {WarningDialog d= new WarningDialog(CurveWindow.getFrame(win),CurveWindow.the_language.remark, CurveWindow.the_language.file_notfound_ex+ pathname);
	d.setBounds(150,150,350,200);
	d.show();
      }
    catch (SecurityException exc)
    	{
    	WarningDialog d= new WarningDialog(CurveWindow.getFrame(win),CurveWindow.the_language.remark,CurveWindow.the_language.security_ex);
	d.setBounds(150,150,350,150);
	d.show();
    	}
    catch (Exception e)
    	{
	WarningDialog d= new WarningDialog(CurveWindow.getFrame(win),CurveWindow.the_language.remark,CurveWindow.the_language.IO_ex);
	d.setBounds(150,150,350,150);
	d.show();
    	}
    }
}
