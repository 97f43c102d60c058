/*
 * Opens a load dialog for curve files. Once the modal dialog closes, handle reads a serialized
 * Vector from the chosen file and installs it through CurvePanel.setCurveslist. Security,
 * missing-file and any other failures each show a warning dialog with the matching message from
 * the current language.
 */
package Ui;

import java.awt.FileDialog;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.util.Vector;

class Idialog extends FileDialog {
    CurveWindow curvewindow;
    String pathname;

    public Idialog(CurveWindow curvewindow){
        super(curvewindow,CurveWindow.the_language.load_button_label,LOAD);
        this.curvewindow=curvewindow;
    }

    public void handle(){
        // a cancelled dialog has no file to read
        if (getFile()==null) return;
        // The full path is the chosen directory and file name joined together.
        pathname=getDirectory()+ getFile();
        // Try-with-resources closes the file stream even when reading fails.
        try (FileInputStream fis = new FileInputStream(pathname))
        {ObjectInputStream in= new ObjectInputStream(fis);
         // The file must hold a Vector written by Java serialization; an unknown class or a wrong
         // type lands in the generic catch and shows the IO message.
         CurvePanel.setCurveslist((Vector)in.readObject());
         in.close();
        }
        catch(SecurityException se)
        {WarningDialog war = new WarningDialog(CurveWindow.getFrame(curvewindow),
                    CurveWindow.the_language.remark,
                    CurveWindow.the_language.security_ex);
                    war.setBounds(150,150,350,150);
                    war.show();
        }
        catch(FileNotFoundException fe)
        {WarningDialog war = new WarningDialog(CurveWindow.getFrame(curvewindow),
                    CurveWindow.the_language.remark,
                    CurveWindow.the_language.file_notfound_ex+pathname);
                    // This box is taller than the others because the message has the path appended
                    // to it.
                    war.setBounds(150,150,350,200);
                    war.show();
        }
        catch(Exception e)
        {WarningDialog war = new WarningDialog(CurveWindow.getFrame(curvewindow),
                    CurveWindow.the_language.remark,
                    CurveWindow.the_language.IO_ex);
                    war.setBounds(150,150,350,150);
                    war.show();
        }
    }
}
