/*
 * Checkbox menu item that can report state changes to its parent menu, which must then implement
 * ItemListener; the two-argument form registers no listener.
 */
package Ui;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.event.ItemListener;

class Menu_Checkbox_Delegate extends CheckboxMenuItem
  {

  public Menu_Checkbox_Delegate(String label,boolean value,Menu parent)
    { 
    super (label,value);
    addItemListener((ItemListener)parent);
    }

  public Menu_Checkbox_Delegate(String label,boolean value)
    { 
    super (label,value);
    }
  }
