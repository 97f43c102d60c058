/*
 * Describes one curve generation method and can be serialized: its display name, colour, template
 * polynomial, index and capability flags, along with the selection checkbox it owns. ChangeName
 * renames a list of methods by position from a language's methodnames table. NewPolynom returns a
 * clone of the template, so each caller gets its own copy rather than the shared one.
 */
package Ui;

import Maths.Polynom;

import java.awt.Checkbox;
import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

class Generationmethod implements Serializable{
   public String name;
   public final Color color;
   public final Polynom polynom;
   public final int index;
   public final Checkbox cb;
   public boolean degree_elevation_allowed;
   public boolean point_weights_functional;
   public boolean additional_functionality;
    
   public Generationmethod(String name, Polynom pol, Color co,
                        boolean elevation,boolean weighting,boolean addfunc,int i){
        this.name=name;
        this.polynom=pol;
        this.color=co;
        this.index=i;
        degree_elevation_allowed=elevation;
        point_weights_functional=weighting;
        additional_functionality=addfunc;
        // The checkbox takes its first label from name; ChangeName updates only the field, so
        // CurveMethods copies the new name onto the label.
        this.cb= new Checkbox(name,false);
        cb.setBackground(new Color(254,202,154));
    }
    
   public static void ChangeName(Vector gen_methods,Languages lan){
        int max=gen_methods.size();
        for (int i=0;i<max;i++)
        ((Generationmethod)(gen_methods.elementAt(i))).name=
            (String)(lan.methodnames.elementAt(i));
    }

   public Polynom NewPolynom(){
        return polynom.Clone();
    }
}
