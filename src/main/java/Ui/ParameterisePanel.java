/*
 * Side panel of eleven grid rows holding multiplicity and weight scrollbars, an info checkbox, a
 * radio group of four parameterisation modes and a precision choice, all acting on the given
 * CurvePanel. Choosing a mode calls setParameterisation on that panel. The info checkbox shows or
 * hides a shared non-modal dialog that plots the current curve's knots and the chosen point on the
 * interval 0 to 1. Painting works the other way: it sets the radio buttons from the current
 * curve's stored mode, shows the weight bar only when weights apply, relabels after a language
 * change and repaints the children.
 */
package Ui;

import Maths.Polynom;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**{@link    java.awt.Panel}                                     
 * {@link    java.awt.event.ItemListener}          
 * 
 */
  class ParameterisePanel extends Panel implements ItemListener  
    {
    CurvePanel target;
    Color color=new Color(0,198,198);
    Label label;

    PrecisionChoice precchoice;
    MultiplicityScrollbarPanel multiplicityscroll;
    WeightScrollbarPanel weightscroll;

    Checkbox_Delegate cb_param_info;
    Checkbox_Delegate cb_constant;
    Checkbox_Delegate cb_euclidian;
    Checkbox_Delegate cb_centripetal;
    Checkbox_Delegate cb_arclength;
    
    /**
     * Static, so every instance shares one dialog, and each new panel replaces it.
     */
    public static InfoDialog dial;

    Languages language;

  public  ParameterisePanel (CurvePanel parent) 
    {
    target=parent;
  
    language=CurveWindow.the_language;
    dial = new InfoDialog(this,CurveWindow.getFrame(
    parent),language.param_info_label,this);
    dial.setBounds(0,0,400,200);

    setLayout(new GridLayout(11,1));
    setBackground(color);
    // Minimum 1 and maximum 15 bound the multiplicity; adjustmentValueChanged also caps it at the
    // curve's degree.
    multiplicityscroll= new MultiplicityScrollbarPanel(target,0,0,1,1,15, language.mult_label);
    weightscroll= new WeightScrollbarPanel(target,0,2499,1,-15,2500, language.weight_label);

    
    Label helplabel=new Label   ("   ");
    add (helplabel,0);
    add (multiplicityscroll,1);
    multiplicityscroll.setBackground(color);
    add(weightscroll,2);
    weightscroll.setBackground(color);
    helplabel=new Label   ("   ");
    add (helplabel,3);
    
    cb_param_info  =new Checkbox_Delegate (language.param_info_label,false,this,color);
    add (cb_param_info,4) ; 
    label  =new Label (language.parameterise_label);
    add (label,5);
    CheckboxGroup  c1= new CheckboxGroup ();

    cb_constant=new Checkbox_Delegate (language.constant_label,c1,false,this,color);
    add (cb_constant,6) ;
    // Euclidean is selected at the start, matching parameterisation mode EUCLIDIAN.
    cb_euclidian=new Checkbox_Delegate (language.euclidian_label,c1,true,this,color);
    add (cb_euclidian,7) ;
    cb_centripetal=new Checkbox_Delegate (language.centripetal_label,c1,false,this,color);
    add (cb_centripetal,8) ;
    cb_arclength=new Checkbox_Delegate (language.arclength_label,c1,false,this,color);
    add (cb_arclength,9) ;

    precchoice = new PrecisionChoice(target,language.precision_label);
    add(precchoice,10);
    precchoice.setBackground(color);
    }
    
  public static class InfoCanvas  extends Canvas
    {
    InfoDialog target;

    /**
     * Starts at -1, meaning no choice; x is the curve index and y the control point index.
     */
    Point cur_point;
    int curve;

    InfoCanvas (InfoDialog  t)
        {
        cur_point= new Point(-1,-1);
        curve=-1;
        target=t;
        }
            
    public void paint (Graphics g)
        {
        // The parameter range 0 to 1 maps to x from 50 to 350 on the line at height 75, so
        // parameter t lands at 50 + 300t.
        int line_start=50;
        int line_length=300;
        int z_hoogte=75;
        g.setPaintMode();

        g.drawLine(line_start,z_hoogte,line_start+line_length,z_hoogte);
        g.drawLine(line_start,z_hoogte-10,line_start,z_hoogte+10);
        g.drawLine(line_start+line_length,z_hoogte-10,line_start+line_length,z_hoogte+10);
        g.drawString("0",line_start-3,z_hoogte+25);
        g.drawString("1",line_start+line_length-3,z_hoogte+25);

	String lab= target.language.no_point_no_curve_label;
        // A chosen point overrides the stored curve index.
        if (cur_point.x >= 0) 
		{
		curve=cur_point.x;
                }
	if (curve>=0)
		{
		Curve cur=(Curve)CurvePanel.curveslist.elementAt(curve);
		Polynom p=cur.polynom;
		double [][] knots=p.knots;
		int knots_size=knots[0].length;  
		g.setColor(Color.red);
		for (int t=0;t<knots_size;t++)
		    {
		    // Example: knot 0.5 gives 150 and is drawn at x 200; a knot whose scaled value falls
		    // outside 0 to 300 gets no tick.
		    int x1=(int)(line_length*(knots[0][t]));
	            if ((x1 <=line_length)&&(x1>=0))
		    	{g.drawLine(line_start+x1,z_hoogte-5,line_start+x1,z_hoogte+5);}
		    }
		g.setColor(Color.black);

		lab=target.language.no_point_label;

	        if (cur_point.x >=0)
			{
			double h[]=p.h;
			double x1=0.0;
			// The point's parameter is the sum of the first cur_point.y entries of h, e.g. h of
			// 0.25, 0.25, 0.5 with y 2 gives 0.5, drawn at x 200.
			for (int i=0;i<cur_point.y;i++) {x1=x1+h[i];}
			int xpos=(int)(line_length*x1)+line_start;
			// A filled triangle 20 pixels wide whose tip touches the line at the point's position.
			int [] x = new int[3];
			int [] y = new int[3];
			x[0]=xpos-10;
			y[0]=z_hoogte-10;
			x[1]=xpos;
			y[1]=z_hoogte;
			x[2]=xpos+10;
			y[2]=z_hoogte-10;
			g.setPaintMode();
			g.setColor(Color.red);
			g.fillPolygon(x,y,3);
			g.setColor(Color.black);
			lab=target.language.point_label+String.valueOf(x1); 
			}
		}
        // The label reads no_point_no_curve_label with no curve, no_point_label with a curve but
        // no point, and otherwise point_label followed by the parameter.
        target.label.setText(lab);
        }
      }


   static class InfoDialog extends Dialog
    {
    public InfoCanvas infocanvas;
    Languages language;
    ParameterisePanel target;
    Label label;

    InfoDialog(ParameterisePanel parent, Frame f, String s, ParameterisePanel the_target)
        {
        super(f,s,false); 
        target = the_target;
        language=the_target.language;
        label= new Label(the_target.language.no_point_no_curve_label);
        infocanvas = new InfoCanvas(this);
	infocanvas.setBackground(Color.white);
        add("Center", infocanvas);
        add ("South",label);
        }

    /**
     * Only swaps the language and repaints; the canvas reads the label texts from it on its next
     * paint.
     */
    protected void  ChangeLang(Languages lane)
        {
        language=lane;
        infocanvas.repaint();
        }

    /**
     * Stores the given Point reference, so later changes to that object appear on the next
     * repaint.
     */
    protected void Update(Point b, int cur_curve)
        {
        infocanvas.cur_point=b;
        infocanvas.curve=cur_curve;
        infocanvas.repaint();
        }    
    }

public void itemStateChanged(ItemEvent e)
    {
    Checkbox c1=(Checkbox)e.getItemSelectable();
    // The else below belongs to the getState test, so unchecking the info box hides the dialog.
    if (c1==cb_param_info)
	if (c1.getState())
	        {
	        // With no curves the box is unchecked again after the warning, and the dialog is not
	        // opened.
	        if (CurvePanel.curveslist.size()==0)
	            {
		    WarningDialog d=  new WarningDialog(CurveWindow.getFrame(this),language.remark,language.no_curve_w);
		    d.setBounds(150,150,300,150);
		    d.show();
		    c1.setState(false);
		    repaint();
		    }
		else
			{
		        dial.Update(CurvePanel.cur_point,CurvePanel.cur_curve);
		        dial.show();
			}    
		}
	else
		{
		dial.setVisible(false);
		}
    // The source matches at most one mode box, so each event sets at most one parameterisation.
    if (c1==cb_constant)
        {
        target.setParameterisation(CurvePanel.CONSTANT);
        }
    if (c1==cb_euclidian)
        {
        target.setParameterisation(CurvePanel.EUCLIDIAN);
        }        
    else if (c1==cb_centripetal)
        {
        target.setParameterisation(CurvePanel.CENTRIPETAL);
        }  
    else if (c1==cb_arclength)
        {
        target.setParameterisation(CurvePanel.ARCLENGTH);
        }
    target.repaint();
    repaint();
    }

public void paint(Graphics g)
    {
    Rectangle r= getBounds();
    g.setColor (Color.black);
    g.draw3DRect(0,0,r.width,r.height,false);
    g.setColor (Color.lightGray);
    // While the info box is checked, the dialog follows the current selection on every repaint.
    if (cb_param_info.getState()) 
        {
        dial.Update(CurvePanel.cur_point,CurvePanel.cur_curve);
        }
    if (CurvePanel.cur_curve!=-1)
    	{
    	// The radio buttons mirror the current curve's stored mode; any other mode throws
    	// while painting.
    	switch (((Curve)CurvePanel.curveslist.elementAt(CurvePanel.cur_curve)).parameterisation_mode)
	    {
	    case CurvePanel.EUCLIDIAN:
	        {
		    cb_euclidian.setState(true);
		    break;
	        }
	    case CurvePanel.CENTRIPETAL:
		{
		    cb_centripetal.setState(true);
		    break;
		}
	    case CurvePanel.ARCLENGTH:
		{
		    cb_arclength.setState(true);
		    break;
		}
	    case CurvePanel.CONSTANT:
		{
		    cb_constant.setState(true);
		    break;
		}
	    default: 
	        {throw new IllegalArgumentException();}
            }
        
        }	

    // The weight bar is shown only when the panel's generation mode uses point weights.
    weightscroll.setVisible(target.mode.point_weights_functional);
    // lang_changed is only read here, so the relabelling repeats on each paint while it stays set.
    if (CurveWindow.lang_changed)
    	{
    	language=CurveWindow.the_language;
    	label.setText(language.parameterise_label);
    	cb_param_info.setLabel(language.param_info_label);
    	cb_constant.setLabel(language.constant_label);
    	cb_euclidian.setLabel(language.euclidian_label);
    	cb_centripetal.setLabel(language.centripetal_label);
    	cb_arclength.setLabel(language.arclength_label);
    	dial.ChangeLang(language);
    	}
    // The child panels repaint too, so they can pick up a language change themselves.
    precchoice.repaint();
    multiplicityscroll.repaint();
    weightscroll.repaint();
    }
  }
