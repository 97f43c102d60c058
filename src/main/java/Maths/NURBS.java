/*
 * Extends the B-spline with a weight per control point, making the curve rational. The weight is
 * stored as an extra row of controlp, which is why dimension is raised by one and several methods
 * subtract it again. Evaluate loads the weights of the active span into the weights table, and
 * Alpha updates that table on each deBoor step while rescaling the B-spline factor. Drawing and
 * moving act only on the coordinate rows.
 */
package Maths;

import Ui.ControlPoint;

import java.util.Vector;

public class NURBS extends BSpline {

    /**
     * Table of intermediate weights for one deBoor run, with row 0 holding the span's stored
     * weights.
     */
    private double[][] weights;
    private double weight_temp = 0;

    public NURBS() {
        super();
        dimension = dimension + 1;
        minimal_degree = 0;
    }

    public NURBS(Vector P_points, int dim) {
        super(P_points, dim);
        dimension = dimension + 1;
        minimal_degree = 0;
    }

    /**
     * The parameters map to super.Alpha(k = i, l = k). Each step combines neighboring weights with
     * the plain factor a, as w[k][i] = a·w[k-1][i] + (1-a)·w[k-1][i-1], and returns
     * a·w[k-1][i]/w[k][i].
     */
    protected double Alpha(int i, int k, double t, double[] knotvector) {
        double alpha;
        alpha = super.Alpha(i, k, t, knotvector);
        weights[k][i] = alpha * weights[k - 1][i] + (1 - alpha) * weights[k - 1][i - 1];
        alpha = alpha * weights[k - 1][i] / weights[k][i];
        return alpha;
    }

    public Polynom Clone() {
        return new NURBS();
    }

    /**
     * Repeats each point p.multiplicity times, with n2 counting the extra copies so far. For
     * example, points A, then B with multiplicity 3, then C land at index 0, indices 1 to 3, and
     * index 4. The array length assumes additional_multiplicity equals the total number of extra
     * copies.
     */
    public void ControlPoints_vector2ControlPoints_array(Vector P_points) {
        int n;
        int n2;
        ControlPoint p;
        n = P_points.size();
        n2 = n + curve.additional_multiplicity;
        controlp = new double[dimension + 1][n2];
        n2 = 0;
        for (int i = 0; i < n; i++) {
            p = (ControlPoint) P_points.elementAt(i);
            for (int j = 1; j <= p.multiplicity; j++) {
                controlp[0][i + j - 1 + n2] = p.x;
                controlp[1][i + j - 1 + n2] = p.y;
                controlp[2][i + j - 1 + n2] = p.weight;
            }
            n2 += p.multiplicity - 1;
        }
    }

    public double[] Evaluate(double t) {
        double[] revalues;
        double[] result;
        double[][] help;

        result = new double[2];
        revalues = new double[degree + 1];
        weights = new double[degree + 1][degree + 1];
        position = Position(t);
        // Same span correction as in BSpline for parameters at the end of the knot vector.
        if ((position > knots[0].length - 1 - degree) && (!curve.closed)) position = position - degree - 1;
        if ((position >= knots[0].length - 1 - degree) && (curve.closed)) position = position - 1;

        for (int i = 0; i < dimension - 1; i++) {
            System.arraycopy(controlp[i], position - degree, revalues, 0, degree + 1);
            // The weights are reloaded for each coordinate because Alpha overwrites the table
            // during every deBoor run.
            System.arraycopy(controlp[dimension - 1], position - degree, weights[0], 0, degree + 1);
            help = deBoor(revalues, t, knots[0]);
            result[i] = help[degree][degree];
        }
        return (result);
    }

    /**
     * Hides the weight row from callers.
     */
    public int GiveDimension() {
        return (dimension - 1);
    }

    public int[][] GiveDrawPoints() {
        int[][] returndp = new int[dimension - 1][Polynom.number_drawing_points + 1];
        double[] value;

        for (int i = 0; i <= Polynom.number_drawing_points; i++) {
            if ((degree < minimal_degree) || (controlp[0].length < (degree + 1))) {
                value = new double[2];
                value[0] = 0;
                value[1] = 0;

            } else
                value = Evaluate(i * 1. / Polynom.number_drawing_points);    //berechnet Punkte auf der Kurve
            for (int j = 0; j < dimension - 1; j++)
                returndp[j][i] = (int) value[j];
        }

        return returndp;
    }

    /**
     * Shifts only the coordinate rows. Weights stay unchanged.
     */
    public void MoveControlPoints(int[] distance) {
        int n;

        n = controlp[0].length;
        for (int i = 0; i < n; i++)
        {
            for (int j = 0; j < dimension - 1; j++)
                controlp[j][i] = controlp[j][i] + distance[j];
        }

    }
}
