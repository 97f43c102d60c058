/*
 * Represents a curve that passes through its points, using the inherited deBoor table with
 * knot-based blending factors. InsertNode adds a new curve point and its parameter at a given
 * index, keeping controlp and knots aligned.
 */
package Maths;

import java.util.Vector;

public class Interpolating_Polynom extends Polynom {

    public Interpolating_Polynom() {
        super();
        minimal_degree = 2;
    }

    public Interpolating_Polynom(Vector P_points, int dim) {
        super(P_points, dim);
    }

    /**
     * Blending factor (t - u[k-l]) / (u[k] - u[k-l]), or 0 when those two parameters coincide.
     */
    protected double Alpha(int k, int l, double t, double[] knotvector) {
        double alpha = 0;

        if (knotvector[k] != knotvector[k - l])
            alpha = (t - knotvector[k - l]) / (knotvector[k] - knotvector[k - l]);
        return alpha;
    }

    public Polynom Clone() {
        return new Interpolating_Polynom();
    }

    /**
     * Evaluates the curve at t, then inserts the result after point Knoten and t after knot
     * Knoten. For example, with Knoten 2 the entries 0 to 2 stay, the new one goes to 3, and the
     * old 3 onward move to 4 onward.
     */
    public double[] InsertNode(double t, int Knoten) {
        double[] draufzeiger;
        double[][] controlp_neu;
        double[][] knots_neu;


        draufzeiger = Evaluate(t);

        controlp_neu = new double[dimension][controlp[0].length + 1];
        knots_neu = new double[2][knots[0].length + 1];


        for (int i2 = 0; i2 < dimension; i2++) {
            System.arraycopy(controlp[i2], 0, controlp_neu[i2], 0, Knoten + 1);
            controlp_neu[i2][Knoten + 1] = draufzeiger[i2];
            System.arraycopy(controlp[i2], Knoten + 1, controlp_neu[i2], Knoten + 2, controlp_neu[i2].length - 1 - (Knoten + 1));
        }
        System.arraycopy(knots[0], 0, knots_neu[0], 0, Knoten + 1);
        knots_neu[0][Knoten + 1] = t;
        knots_neu[1][Knoten + 1] = 1;
        System.arraycopy(knots[0], Knoten + 1, knots_neu[0], Knoten + 2, knots[0].length - Knoten - 1);

        controlp = controlp_neu;
        knots = knots_neu;

        return (draufzeiger);
    }
}
