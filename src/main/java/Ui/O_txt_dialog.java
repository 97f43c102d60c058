/*
 * Save dialog that writes every curve of CurvePanel to a text file in a script-like form, where
 * lines starting with % are remarks and values are assigned as name = [a; b; c];. handle must be
 * called after the dialog returns. It builds one text block per curve with its modes, cyclic flag,
 * degree, control point coordinates, weights when the generation mode uses them, and knots.
 * Failures are shown in a warning dialog and are not thrown.
 */
package Ui;

import java.awt.FileDialog;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.util.Vector;

/**{@link    java.awt.FileDialog}                                                
 */
class O_txt_dialog extends FileDialog
  {
  CurveWindow win1;
  String pathname;
  private static String NL = "\n";


  public O_txt_dialog (CurveWindow parent)
    {
    super (parent,CurveWindow.the_language.save_info_button_label,FileDialog.SAVE);
    win1=parent;
    }

  public void handle()
    {
    // a cancelled dialog has no file to write
    if (getFile()==null) return;
    // the ".txt" suffix is added only when it is missing
    pathname=getDirectory()+getFile(); 
    if (!(pathname.endsWith(".txt"))) {pathname=pathname+".txt";}
    try (OutputStreamWriter f_wri= new FileWriter(pathname))
      {
      BufferedWriter b_wri=new BufferedWriter(f_wri);
      Vector curveslist=CurvePanel.giveCurveslist();
      int s=curveslist.size();
      String text;
      // the header is only written in front of the first curve
      String header="% The list of curves"+ NL+"%----------------------------------------"+ NL+NL;

      for (int i=0;i<s;i++)
	      {
	      Curve help_curve=(Curve)curveslist.elementAt(i);
	      // After the first curve the header becomes a single newline, so each later block starts
	      // with a blank line.
	      text=header + "% Curve "+String.valueOf(i)+NL;
	      text=text+ "% Generationmethod = "+ help_curve.generation_mode.name+NL;
	      text=text+ "% Parameterisationmethod = ";
	      // Any other mode leaves the field empty.
	      if (help_curve.parameterisation_mode ==CurvePanel.EUCLIDIAN){text=text+ CurveWindow.the_language.euclidian_label+NL;}
	      else if (help_curve.parameterisation_mode ==CurvePanel.CENTRIPETAL){text=text+ CurveWindow.the_language.centripetal_label+NL;}
	      else if (help_curve.parameterisation_mode ==CurvePanel.ARCLENGTH){text=text+ CurveWindow.the_language.arclength_label+NL;}
	      else if (help_curve.parameterisation_mode ==CurvePanel.CONSTANT){text=text+ CurveWindow.the_language.constant_label+NL;}
	      else text+=NL;

	      text=text+ "% Cyclic = "+ String.valueOf(help_curve.closed)+NL+NL;
	      text=text+ "% Degree"+NL;
	      text=text + " deg"+String.valueOf(i)+" = "+String.valueOf(help_curve.degree) + ";"+NL+NL;

	      text=text+ "% The Controlpoints"+NL;
	      // Row 0 holds x, row 1 y and row 2 weights; every row is read up to the length of row 0.
	      double [][]  ctlpoints=help_curve.polynom.GiveControlPoints();
	      text=text + " cpx"+String.valueOf(i)+" = [";
	      // Every value but the last ends in "; " and the last one closes the bracket, e.g. x
	      // values 1.0, 2.0, 3.0 give cpx0 = [1.0; 2.0; 3.0];. An empty row makes index -1 fail,
	      // which the last catch reports as IO_ex.
	      for (int j=0;j<ctlpoints[0].length-1;j++)
	      	{
	        text=text+String.valueOf(ctlpoints[0][j]) + "; ";
	        }
	      text=text+String.valueOf(ctlpoints[0][ctlpoints[0].length-1]) + "];"+NL;

	      text=text + " cpy"+String.valueOf(i)+" = [";
	      for (int j=0;j<ctlpoints[0].length-1;j++)
	      	{
	        text+=String.valueOf(ctlpoints[1][j]) + "; ";
	        }
      	      text+=String.valueOf(ctlpoints[1][ctlpoints[0].length-1]) + "];"+NL+NL;

	      if (help_curve.generation_mode.point_weights_functional)
		{
	      	text+= "% The weights"+NL;
	        text=text + " weight"+String.valueOf(i)+" = [";
		for (int j=0;j<ctlpoints[0].length-1;j++)
		  {
		  text+=String.valueOf(ctlpoints[2][j]) + "; ";
		  }
			text+=String.valueOf(ctlpoints[2][ctlpoints[0].length-1]) + "];"+NL+NL;
	      		
	      	}
	      text=text+ "% The Knots/Nodes"+NL;
	      // Only the first knot row is written.
	      double [][] knts=help_curve.polynom.knots;
	      text=text + " knt"+String.valueOf(i)+" = [";
      	      for (int j=0;j<knts[0].length-1;j++)
      	      	{
	        text=text+String.valueOf(knts[0][j]) + "; ";
	        }
      	      text+=String.valueOf(knts[0][knts[0].length-1]) + "];"+NL;

	      b_wri.write(text+ "%                      -----" +NL+NL);
	      header=NL;
	      }
      b_wri.write(NL+ NL+ "%End of the list of curves");
      // Closing the BufferedWriter also closes the FileWriter beneath it.
      b_wri.flush();
      b_wri.close();
      }
     catch (SecurityException exc)
     	{
     	WarningDialog d= new WarningDialog(CurveWindow.getFrame(win1),CurveWindow.the_language.remark,CurveWindow.the_language.security_ex);
	d.setBounds(150,150,350,150);
	d.show();
     	}
     catch (FileNotFoundException exc1)
		{
		// The message ends with the full path, including any added .txt suffix.
		WarningDialog d= new WarningDialog(CurveWindow.getFrame(win1),CurveWindow.the_language.remark,CurveWindow.the_language.file_notfound_ex+ pathname);
		d.setBounds(150,150,350,200);
		d.show();
		}
     catch (Exception e)
     	{
     	WarningDialog d= new WarningDialog(CurveWindow.getFrame(win1),CurveWindow.the_language.remark,CurveWindow.the_language.IO_ex);
	d.setBounds(150,150,350,150);
	d.show();
     	}
    }
  }
