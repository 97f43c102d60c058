/*
 * Builds the control strip for a CurvePanel: a red clear button plus a grid of checkboxes that all
 * share one CheckboxGroup, and each box maps to one edit action of the target panel. Selecting a
 * box makes itemStateChanged pass the matching CurvePanel constant to target.setAction. The
 * add-function box also calls target.addf.AddFuncSupport with the current mode index. paint
 * reloads every label from CurveWindow.the_language while CurveWindow.lang_changed is set, and
 * shows or hides the add-function box. The clear button empties the panel's points and restores
 * the starting New curve selection.
 */
package Ui;

import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Every checkbox is handed this panel as its listener argument, and the clear button registers it
 * directly, so both kinds of input arrive here.
 */
class ActionPanel extends Panel implements ItemListener, ActionListener
{
  CurvePanel target;
  Checkbox_Delegate cb_add, cb_avant, cb_move, cb_delete;
  Checkbox_Delegate cb_new_curve,cb_move_curve,cb_move_all,cb_delete_curve,cb_select_curve;
  Checkbox_Delegate  cb_curve_split, cb_curve_join,cb_copy_curve;
  Checkbox_Delegate  cb_select_point;
  public Checkbox_Delegate_red cb_add_func;
  Button  clear_button;
  Languages language;
  /**
   * Background for the ordinary checkboxes; it has the same RGB as the panel background set in the
   * constructor.
   */
  Color color=new Color(254,202,154);

  public ActionPanel(CurvePanel target)
  {
		 CheckboxGroup grp_for_cbs1;

     this.target=target;
		 // Language captured at construction; paint swaps in the current one when a language
		 // change is flagged.
		 language=CurveWindow.the_language;
     // 3 rows by 6 columns gives 18 cells, filled by indices 0 to 17, with blank labels as
     // spacers.
     setLayout(new GridLayout(3,6));
     setBackground(new Color(254,202,154));
         clear_button=new Button(language.clear_label);
		 clear_button.addActionListener(this);
		 clear_button.setBackground(Color.red);
		 // Each index equals the current component count, so every add appends in grid order; AWT
		 // rejects an index larger than the count.
		 add(clear_button,0);	
     grp_for_cbs1=new CheckboxGroup();    // all in one group to switch between move delete and add
		 add(cb_add = new Checkbox_Delegate(language.add_label, grp_for_cbs1, false,this,color),1);
		 add(cb_select_point= new Checkbox_Delegate(language.select_point_label, grp_for_cbs1, false,this,color),2);
		 add(cb_delete = new Checkbox_Delegate(language.delete_label, grp_for_cbs1, false,this,color),3);
		 add(cb_move = new Checkbox_Delegate(language.move_label, grp_for_cbs1, false,this,color),4);
		 add(cb_curve_split = new Checkbox_Delegate(language.curve_split_label,grp_for_cbs1,false,this,color),5);
	         add(new Label("    "),6); 
         	 add(cb_avant = new Checkbox_Delegate(language.avant_label, grp_for_cbs1, false,this,color),7);
          	 add(new Label("    "),8);
		 // The add-function box uses the red delegate variant, takes no shared colour, and its
		 // visibility is set in paint.
		 add(cb_add_func = new Checkbox_Delegate_red(language.cb_add_func_label,grp_for_cbs1, false,this),9);
		 add(cb_move_all= new Checkbox_Delegate(language.move_all_label,grp_for_cbs1,false,this,color),10);
		 add(cb_curve_join= new Checkbox_Delegate(language.curve_join_label,grp_for_cbs1,false,this,color),11);
		 add(new Label("    "),12);
		 // New curve is the only box selected at start, matching NEW_CURVE.
		 add(cb_new_curve = new Checkbox_Delegate(language.new_curve_label, grp_for_cbs1, true,this,color),13);
		 add(cb_select_curve= new Checkbox_Delegate(language.select_curve_label, grp_for_cbs1, false,this,color),14);	
		 add(cb_delete_curve= new Checkbox_Delegate(language.delete_curve_label, grp_for_cbs1, false,this,color),15);
		 add(cb_move_curve = new Checkbox_Delegate(language.move_curve_label,grp_for_cbs1,false,this,color),16);
		 add(cb_copy_curve = new Checkbox_Delegate(language.copy_curve_label, grp_for_cbs1, false,this,color),17);
	
	
   }

   public void paint(Graphics g) {
     Rectangle r=getBounds();
     g.setColor(Color.black);
		 g.draw3DRect(0,0,r.width,r.height,true);
		 g.setColor(Color.lightGray);
		 // Checked on every paint, so a change to additional_functionality shows only after this
		 // panel repaints.
		 cb_add_func.setVisible(target.mode.additional_functionality);
		 // The flag is not cleared here, so labels are reset on every paint while it stays set.
		 if (CurveWindow.lang_changed)
   		 {  	
  				language=CurveWindow.the_language;
				cb_add.setLabel(language.add_label);
				cb_avant.setLabel(language.avant_label);
				cb_move.setLabel(language.move_label);
				cb_delete.setLabel(language.delete_label);
				cb_new_curve.setLabel(language.new_curve_label);
				cb_move_curve.setLabel(language.move_curve_label);
				cb_move_all.setLabel(language.move_all_label);
				cb_delete_curve.setLabel(language.delete_curve_label);
				cb_curve_split.setLabel(language.curve_split_label);	
				cb_curve_join.setLabel(language.curve_join_label);
				cb_select_curve.setLabel(language.select_curve_label);	
				cb_copy_curve.setLabel(language.copy_curve_label);      	 	
				cb_select_point.setLabel(language.select_point_label);
				cb_add_func.setLabel(language.cb_add_func_label);
				clear_button.setLabel(language.clear_label);
			 }	
   }

   public void itemStateChanged(ItemEvent e)
   {
    // Item events from sources other than a delegate checkbox are ignored.
    if (e.getItemSelectable() instanceof Checkbox_Delegate)
    {
	     Checkbox_Delegate c=(Checkbox_Delegate) e.getItemSelectable();
       
	    // Boxes are matched by identity; the event's selected state is not checked, and an
	    // unmatched delegate throws IllegalArgumentException.
	    if (c==cb_add)
         target.setAction(CurvePanel.ADD); 
	   
       else if (c==cb_avant) target.setAction(CurvePanel.AVANT);
       else if (c==cb_move) target.setAction(CurvePanel.MOVE);
       else if (c==cb_delete) target.setAction(CurvePanel.DELETE);
       else if (c==cb_new_curve) target.setAction(CurvePanel.NEW_CURVE);
       else if (c==cb_move_curve) target.setAction(CurvePanel.MOVE_CURVE);
       else if (c==cb_move_all) target.setAction(CurvePanel.MOVE_ALL);
       else if (c==cb_delete_curve) target.setAction(CurvePanel.DELETE_CURVE);
       else if (c==cb_curve_split) target.setAction(CurvePanel.CURVE_SPLIT);
       else if (c==cb_curve_join) target.setAction(CurvePanel.CURVE_JOIN);
       else if (c==cb_select_curve) target.setAction(CurvePanel.SELECT_CURVE);
       else if (c==cb_copy_curve) target.setAction(CurvePanel.COPY_CURVE);
       else if (c==cb_select_point) target.setAction(CurvePanel.SELECT_POINT);
       else if (c==cb_add_func){ target.setAction(CurvePanel.ADD_FUNC);
                                 // Runs after the action switch, so the helper sees ADD_FUNC
                                 // already set, and passes it the active mode index.
                                 target.addf.AddFuncSupport(target.mode.index); 
                               }       
       else throw new IllegalArgumentException();
    }   
   }
   
public void actionPerformed(ActionEvent e)
  {
     // After clearing the points, every box is reset by hand and New curve reselected so the
     // visible state matches NEW_CURVE again.
     if ((e.getSource() instanceof Button) && (e.getSource()==clear_button))
           {  target.clearPoints();
	       cb_add.setState(false);
	       cb_avant.setState(false);
	       cb_delete.setState(false);
	       cb_move.setState(false);
	       cb_new_curve.setState(true);
               cb_move_curve.setState(false);
	       cb_move_all.setState(false);
               cb_delete_curve.setState(false);
               cb_select_curve.setState(false);
               cb_curve_split.setState(false);
               cb_curve_join.setState(false);
               cb_copy_curve.setState(false);
	       cb_select_point.setState(false);
               cb_add_func.setState(false);
	       // Checkbox.setState does not fire item events, so the action has to be set explicitly
	       // to match the reselected box.
	       target.setAction(CurvePanel.NEW_CURVE);
	       target.repaint();
	   }
  
  }
}
