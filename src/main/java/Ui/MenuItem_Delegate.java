/*
 * Menu item that forwards its clicks to the menu given at construction; that menu must implement
 * ActionListener, or the cast fails.
 */
package Ui;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionListener;

/**{@link    java.awt.Menu}                                       
 * {@link    java.awt.event.ActionListener}
 */
class MenuItem_Delegate extends MenuItem
{

public MenuItem_Delegate (String s,Menu parent)
	{
	super (s);
	addActionListener((ActionListener)parent);
	}
  }
