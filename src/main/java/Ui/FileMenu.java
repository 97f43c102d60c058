/*
 * Builds the File menu with load, save, save-info and print items. Their labels sit in static
 * fields so CurveWindow.ChangeLanguage can relabel them. actionPerformed finds the source item by
 * reference, then opens the matching modal file dialog, preset to the last file name, runs its
 * handle method and remembers the chosen name. A SecurityException raised by any action becomes a
 * warning dialog. PrintScreen sends the curve panel to a platform print job.
 */
package Ui;

import java.awt.Graphics;
import java.awt.Menu;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileMenu extends Menu implements ActionListener{
    Languages lang;
    CurveWindow parent;
    /**
     * These fields are static, so they always point to the items of the most recently built
     * FileMenu.
     */
    public static MenuItem_Delegate load_button;
    public static MenuItem_Delegate save_button;
    public static MenuItem_Delegate save_info_button;
    public static MenuItem_Delegate print_button;
    /**
     * The suggested file name carries over between dialogs and can be set or read through
     * setFileName and GiveFileName.
     */
    String def_file= "film00.crv";
    
    public FileMenu(CurveWindow parent){
        super("File",true);
        lang= CurveWindow.the_language;
        this.parent=parent;
        load_button= new MenuItem_Delegate(lang.load_button_label,this);
        save_button= new MenuItem_Delegate(lang.save_button_label,this);
        save_info_button= new MenuItem_Delegate(lang.save_info_button_label,this);
        print_button= new MenuItem_Delegate(lang.print_button_label,this);
        add(load_button);
        add(save_button);
        add(save_info_button);
        add(print_button);
    }
    
    public void actionPerformed(ActionEvent ae){
        try
            {
            if (ae.getSource()== load_button){
                Idialog dia = new Idialog(
                    parent);
                dia.setFile(def_file);
                // FileDialog is modal, so show blocks until the user picks a file or cancels, and
                // handle runs afterwards.
                dia.show();
                dia.handle();
                // After a cancel, getFile returns null, so the next dialog starts without a
                // suggested name.
                def_file=dia.getFile();
            }

            else if (ae.getSource()== save_button){
                Odialog dia = new Odialog(
                    parent);
                dia.setFile(def_file);
                dia.show();
                dia.handle();
                // handle has already run with the name as typed, so the appended extension only
                // changes the name suggested next time; for example, typing film01 leaves
                // film01.crv as the next default.
                def_file=dia.getFile();
                // getFile() is null when the dialog was cancelled
                if(def_file!=null && def_file.endsWith(".crv")!=true)
                def_file=def_file+".crv";
            }

            else if (ae.getSource()== save_info_button){
                O_txt_dialog dia = new O_txt_dialog(
                    parent);
                dia.setFile(def_file);
                dia.show();
                dia.handle();
                def_file=dia.getFile();
                // Like the save branch, this appends .txt only to the name remembered for the next
                // dialog.
                if(def_file!=null && def_file.endsWith(".txt")!=true)
                def_file=def_file+".txt";
            }

            else if (ae.getSource()== print_button){PrintScreen();}
            }
            catch(SecurityException se)
            {WarningDialog war = new WarningDialog(CurveWindow.getFrame(parent),
                    CurveWindow.the_language.remark,
                    CurveWindow.the_language.security_ex);
                    // The warning box is placed at a fixed position and size on screen.
                    war.setBounds(150,150,350,150);
                    war.show();}
    }

    public void PrintScreen(){
        PrintJob pjob;
        try
        {
            // getPrintJob shows the platform print dialog and returns null when the user cancels,
            // so nothing is printed in that case.
            pjob=Curvegeneration.cp.getToolkit().getPrintJob(CurveWindow.getFrame(
                            Curvegeneration.cp),
                            " curveprinting ",null);
            if (pjob != null){
                Graphics pg=pjob.getGraphics();
                if (pg != null)
                {Curvegeneration.cp.printAll(pg);
                pg.dispose();}
                pjob.end();
            }
        }
         catch(SecurityException se)
        {WarningDialog war = new WarningDialog(CurveWindow.getFrame(parent),
                    CurveWindow.the_language.remark,
                    CurveWindow.the_language.security_ex);
                    war.setBounds(150,150,350,150);
                    war.show();}
    }

    public void paint(Graphics g){}
    public void setFileName(String s){
        def_file=s;
    }
    
    public String GiveFileName(){
        return def_file;
    }
}
