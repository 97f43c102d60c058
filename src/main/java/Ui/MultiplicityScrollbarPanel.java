/*
 * Scrollbar panel that shows and edits the multiplicity of the control point selected in
 * CurvePanel, where cur_point.x indexes the curve and cur_point.y its control point. Painting
 * copies the stored multiplicity into the scrollbar. Moving the scrollbar pushes the difference
 * back into the point and its curve, then recomputes the drawn points. A value above the curve's
 * degree, or a move with no point selected, resets the bar and raises a non-modal warning.
 */
package Ui;

import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

/**{@link    java.awt.Scrollbar}                                       
 * {@link    java.awt.event.AdjustmentListener}                                      
 */
class MultiplicityScrollbarPanel  extends ScrollbarPanel
{
	/**
	 * Last warning dialog; adjustmentValueChanged calls isShowing on it, so paint must have set it
	 * first.
	 */
	WarningDialog d;

public MultiplicityScrollbarPanel(CurvePanel parent, int orientation,int value,int visible,int min,int max, String s)
	{
	super(parent,orientation,value,visible,min,max,s);
	}




public void paint (Graphics g)
	{
	d = new WarningDialog(CurveWindow.getFrame(this),language.remark,language.choose_point_w);
	if ((CurvePanel.cur_point.x!=-1)) // if a point is choosen/clicked
	    	{
	    	if (CurvePanel.curveslist.size()>0)
		    {
		    Curve cur  = (Curve)CurvePanel.curveslist.elementAt(CurvePanel.cur_point.x);
		    ControlPoint hlp= (ControlPoint)cur.controlpoints.elementAt(CurvePanel.cur_point.y); 
		    scroll.setValue(hlp.multiplicity);
		    titel.setText(language.mult_label + String.valueOf(scroll.getValue()) + " ");
		    }
		else // chosen point but no curve
		    {
		    scroll.setValue(1);
	    titel.setText(language.mult_label + String.valueOf(scroll.getValue()) + " ");
		    }
	    	}
    else // no point chosen
    	{
	scroll.setValue(1);
	titel.setText(language.mult_label + String.valueOf(scroll.getValue()) + " ");
    	}
    if (CurveWindow.lang_changed)   // if a change of language is requested
	{language=CurveWindow.the_language;                
	titel.setText(language.mult_label + String.valueOf(scroll.getValue()) + " ");}
    }

public void adjustmentValueChanged(AdjustmentEvent e) 
 	{
 	if ((CurvePanel.cur_point.x!=-1)&&(CurvePanel.curveslist.size()>0))
		    {
		    Curve  cur = (Curve)CurvePanel.curveslist.elementAt(CurvePanel.cur_point.x);
		    // On a closed curve, index 0 is redirected to the last control point, e.g. 0 becomes 4
		    // with five points, and the shared selection itself is changed.
		    if ((cur.closed)&&(CurvePanel.cur_point.y ==0)) {CurvePanel.cur_point.y=cur.controlpoints.size()-1;}
		    ControlPoint p1 = (ControlPoint)cur.controlpoints.elementAt(CurvePanel.cur_point.y);
		    int newval=((Scrollbar)e.getAdjustable()).getValue();
		    if (newval <= cur.degree)
		    	{
			    // Example: degree 3, multiplicity 1, bar moved to 3 gives delta 2, which is added
			    // to both the point and the curve's total; moving to 4 instead resets the bar to
			    // 3.
			    int delta= newval-p1.multiplicity;
			    p1.ChangeMultiplicity(delta);
			    cur.AddMultiplicity(delta);
			    cur.CalculateDrawPoints();
			    titel.setText(language.mult_label + String.valueOf (((Scrollbar)e.getAdjustable()).getValue())+" ");
			    }
			else
			    {
			    if (! d.isShowing())
			    	{
		    	    	scroll.setValue(cur.degree);			  
	    	titel.setText(language.mult_label + String.valueOf(scroll.getValue()) + " ");	       
		    	    	d= new WarningDialog(CurveWindow.getFrame(this),language.remark,language.max_multip_w,false);
		    	    	d.setBounds(150,150,350,150);
		    		d.show();
		    		}
			    }
			}
			
		else
			{
			if (! d.isShowing())
				{
				scroll.setValue(1);
	    titel.setText(language.mult_label + String.valueOf(scroll.getValue()) + " ");
			    	d= new WarningDialog(CurveWindow.getFrame(this),language.remark,language.choose_point_w,false);
			    	d.setBounds(150,150,350,150);
			    	d.show();
			    }
			}

		target.repaint();
	
    }
}
